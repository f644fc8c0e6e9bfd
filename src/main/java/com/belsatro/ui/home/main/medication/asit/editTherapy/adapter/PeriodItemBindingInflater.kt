/*
 * Inflates the shared input-row binding for period rows, with attachToParent false because the
 * RecyclerView adds item views to the parent itself.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belsatro.databinding.ItemAsitEditTherapyInputBinding

internal object PeriodItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemAsitEditTherapyInputBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAsitEditTherapyInputBinding =
        ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false)
}
