/*
 * Builds the request body for updating one diary day from domain food entries. The companion
 * fromModel wraps the date in ServerDateShort and converts each entry through
 * UpdateEntity.fromModel, keeping the list order. All fields are private with no accessors here,
 * so the object's content is fixed at construction.
 */
package com.belsatro.data.entity.diary.request

import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.diary.DayFoodModel
import java.util.Date

class DiaryDayUpdateRequest(
    private val date: ServerDateShort,
    private val nutritions: List<UpdateEntity>
) {
    class UpdateEntity(
        private val id: Int?,
        private val kind: NutritionKind,
        private val time: String?,
        private val food: String?,
        private val allergen: String?,
        private val symptomTime: String?,
        private val comment: String?,
        private val severity: SymptomsSeverity,
        private val symptoms: String?
    ) {
        companion object {
            fun fromModel(model: DayFoodModel): UpdateEntity {
                return UpdateEntity(
                    id = model.id,
                    kind = model.kind ?: NutritionKind.NUTRITION_KIND_BREAKFAST,
                    time = model.time,
                    food = model.food,
                    allergen = model.allergen,
                    symptomTime = model.symptomTime,
                    comment = model.comment,
                    severity = model.severity,
                    symptoms = model.symptoms
                )
            }
        }
    }

    companion object {
        fun fromModel(date: Date, data: List<DayFoodModel>): DiaryDayUpdateRequest {
            return DiaryDayUpdateRequest(ServerDateShort(date), data.map { UpdateEntity.fromModel(it) })
        }
    }
}
