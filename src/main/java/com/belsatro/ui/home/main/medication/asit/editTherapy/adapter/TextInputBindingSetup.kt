/*
 * Given a text-row view holder, registers a TextInputBinder built around that same holder as its
 * bind callback. The binder therefore reads whatever item the holder carries at each bind.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object TextInputBindingSetup :
    (AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TextInputItem, ItemAsitEditTherapyInputBinding>) -> Unit {
    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TextInputItem, ItemAsitEditTherapyInputBinding>) {
        adapter.bind(TextInputBinder(adapter))
    }
}
