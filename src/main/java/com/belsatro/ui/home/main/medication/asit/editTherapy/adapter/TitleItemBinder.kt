/*
 * Sets the title text of a title row from the item's id each time the holder is bound.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.R
import com.belsatro.databinding.ItemAsitEditTherapyTitleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TitleItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TitleItem,
            ItemAsitEditTherapyTitleBinding>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val binding = holder.binding
        // Ids are matched as exact strings, and any other id leaves tvTitle's current text
        // unchanged.
        when(holder.item.id) {
            "medication_title_id" -> binding.tvTitle.setText(R.string.asit_common_medication)
            "dosage_title_id" -> binding.tvTitle.setText(R.string.asit_common_medication)
        }
    }
}
