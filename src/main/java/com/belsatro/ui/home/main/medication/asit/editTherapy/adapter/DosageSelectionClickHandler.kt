/*
 * Opens the dosages dialog when the dosage row is tapped. The dialog reports the chosen dosage to
 * DosageSelectionChangeHandler, which forwards it to onDosageChanged only if it differs from the
 * current selection.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.DosageModel
import com.belsatro.ui.home.main.medication.asit.editTherapy.dialog.DosagesDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class DosageSelectionClickHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.DosageSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val fragmentManager: FragmentManager,
    private val onDosageChanged: ((DosageModel) -> Unit)
) : (View) -> Unit {

    override fun invoke(view: View) {
        DosagesDialog(
            holder.item.dosages,
            DosageSelectionChangeHandler(holder, onDosageChanged)
        ).show(fragmentManager, DIALOG_TAG)
    }

    /**
     * Every dosages dialog is added to the FragmentManager under this fixed tag, so a shown
     * instance can be looked up by this name.
     */
    private companion object {
        const val DIALOG_TAG = "DosagesDialog"
    }
}
