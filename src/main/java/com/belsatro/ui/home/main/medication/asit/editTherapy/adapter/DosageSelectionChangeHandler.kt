/*
 * Receives the dosage chosen in the dialog opened by DosageSelectionClickHandler and decides
 * whether to pass it on to onDosageChanged.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.DosageModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class DosageSelectionChangeHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.DosageSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val onDosageChanged: ((DosageModel) -> Unit)
) : (DosageModel) -> Unit {

    override fun invoke(dosage: DosageModel) {
        // Only report a change when a different dosage was picked
        val currentDosageId = holder.item.selectedDosageId
        // With selectedDosageId 3, picking id 3 is dropped and picking id 5 is forwarded; the
        // item's selected id is not changed here.
        if (dosage.id != currentDosageId) onDosageChanged.invoke(dosage)
    }

}
