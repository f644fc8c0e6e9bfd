/*
 * Configures each new title-row holder by registering a TitleItemBinder as its bind block.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.databinding.ItemAsitEditTherapyTitleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object TitleItemDelegateConfig : (
    AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TitleItem, ItemAsitEditTherapyTitleBinding>
) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TitleItem, ItemAsitEditTherapyTitleBinding>
    ) {
        // Runs once per holder, but the binder reads holder.item on each call, so it always uses
        // the item currently bound.
        holder.bind(TitleItemBinder(holder))
    }
}
