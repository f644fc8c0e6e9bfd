/*
 * Inflates the shared input-row binding used by dosage rows, with attachToParent false because the
 * RecyclerView adds item views to the parent itself.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding

internal object DosageSelectionBindingFactory : (LayoutInflater, ViewGroup) -> ItemAsitEditTherapyInputBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemAsitEditTherapyInputBinding {
        return ItemAsitEditTherapyInputBinding.inflate(inflater, root, false)
    }

}
