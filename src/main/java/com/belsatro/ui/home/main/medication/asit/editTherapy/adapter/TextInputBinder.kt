/*
 * Bind callback for free-text rows: it picks a hint from the item's id, then shows the item's
 * value and applies its editable flag. Payloads are ignored, so every bind redraws the row.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.R
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TextInputBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TextInputItem, ItemAsitEditTherapyInputBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val inputText = holder.binding.inputText
        // Any id other than these three sets no hint here.
        when (holder.item.id) {
            "medication_name_id" -> inputText.hint = holder.getString(R.string.asit_common_medication_name)
            "medication_course_id" -> inputText.hint = holder.getString(R.string.asit_common_course)
            "notifications_comment_id" -> inputText.hint = holder.getString(R.string.asit_edit_therapy_item_comment)
        }
        inputText.inputField.updateText(holder.item.value)
        inputText.setIsEditable(holder.item.editable)
        // Text rows never show the picker arrow.
        inputText.showArrow = false
    }
}
