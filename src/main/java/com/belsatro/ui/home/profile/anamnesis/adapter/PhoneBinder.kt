/*
 * Binds a phone row by showing the item's title as the hint and its value as the field text.
 * Payloads are ignored, so each bind rewrites both. Edits are reported separately by
 * PhoneTextWatcher.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisTextBlueBinding
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PhoneBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.PhoneItem, ItemAnamnesisTextBlueBinding>,
) : (List<*>) -> Unit {
    override fun invoke(payloadList: List<*>) {
        holder.binding.inputText.apply {

            setHint(holder.item.title)

            inputField.updateText(holder.item.value)
        }
    }
}
