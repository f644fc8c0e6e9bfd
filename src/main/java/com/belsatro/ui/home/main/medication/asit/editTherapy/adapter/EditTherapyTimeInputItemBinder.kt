/*
 * Fills a time row of the therapy edit list. Each bind sets the hint, shows the item's value and
 * makes the field a read-only control with an arrow. A click on it goes through TimePickerOpener,
 * which gets this field, the fragment manager and the listener.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import androidx.fragment.app.FragmentManager

import com.belsatro.R
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EditTherapyTimeInputItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.TimeInputItem,
            ItemAsitEditTherapyInputBinding>,
    private val manager: FragmentManager,
    private val listener: (item: String) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(itemList: List<Any>) {
        holder.binding.inputText.apply {
            setHint(holder.getString(R.string.asit_edit_therapy_item_time))
            inputField.updateText(holder.item.value)
            // Typing is off, so the shown value can change only through the click handler or a
            // later bind.
            setIsEditable(false)
            setShowArrow(true)
            setSingleClickListener(TimePickerOpener(this, manager, listener))
        }
    }
}
