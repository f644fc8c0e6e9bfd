/*
 * Binds a number row by showing the item's title as the hint and its value as the field text.
 * Payloads are ignored, so each bind rewrites both. Edits are reported separately by
 * NumberTextWatcher.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisNumberBinding
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class NumberBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.NumberItem, ItemAnamnesisNumberBinding>,
) : (List<*>) -> Unit {
    override fun invoke(payloadList: List<*>) {
        holder.binding.inputNumber.apply {

            setHint(holder.item.title)

            inputField.updateText(holder.item.value)
        }
    }
}
