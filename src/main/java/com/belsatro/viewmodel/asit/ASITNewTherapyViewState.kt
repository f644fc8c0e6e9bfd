/*
 * Builds the snapshot the new-therapy screen renders from the loading flag and the three current
 * selections.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.domain.model.asit.MedicationModel
import com.belsatro.ui.home.main.medication.asit.newTherapy.adapter.ASITTherapyInfoItem
import kotlin.Pair

data class ASITNewTherapyViewState(
    val items: List<ASITTherapyInfoItem>?,
    val showSaveTherapyButton: Boolean,
    val loading: Boolean,
) {
    companion object {
        /**
         * Always returns three rows in a fixed order, with null text until a value is chosen; the
         * save button shows only when all three are set, as addTherapy requires. For example, a
         * chosen medication and year with no day gives a hidden button.
         */
        fun create(
            loading: Boolean,
            selectedMedication: MedicationModel?,
            selectedYear: Pair<Int, String>?,
            selectedDay: Int?,
        ): ASITNewTherapyViewState {
            return ASITNewTherapyViewState(
                items = listOf(
                    ASITTherapyInfoItem.InputItem(MEDICATIONS_ID, selectedMedication?.title),
                    ASITTherapyInfoItem.InputItem(YEAR_ID, selectedYear?.second),
                    ASITTherapyInfoItem.InputItem(DAY_ID, selectedDay?.toString()),
                ),
                showSaveTherapyButton = selectedMedication != null && selectedYear != null && selectedDay != null,
                loading = loading,
            )
        }
    }
}
