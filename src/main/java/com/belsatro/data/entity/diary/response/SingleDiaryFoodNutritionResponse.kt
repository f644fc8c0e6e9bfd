/*
 * Maps one diary entry from the server into a DayFoodModel.
 */
package com.belsatro.data.entity.diary.response

import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.diary.DayFoodModel

class SingleDiaryFoodNutritionResponse(
    private val id: Int,
    private val kind: NutritionKind?,
    private val time: String?,
    private val food: String?,
    private val allergen: String?,
    private val symptoms: String?,
    private val symptomTime: String?,
    private val comment: String?,
    private val severity: SymptomsSeverity?
) {
    fun toModel(): DayFoodModel {
        // Arguments are positional, so their order must follow the DayFoodModel constructor, where
        // symptoms comes before symptomTime. A missing severity becomes
        // SYMPTOMS_SEVERITY_UNDEFINED, while a null kind stays null.
        return DayFoodModel(id, kind, time, food, allergen, symptoms, symptomTime, comment,
            severity ?: SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED)
    }
}
