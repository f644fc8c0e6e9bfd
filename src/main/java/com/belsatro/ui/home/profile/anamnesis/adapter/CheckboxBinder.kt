/*
 * Copies a checkbox item's title and boolean value onto its row views, redrawing both on every
 * bind.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisCheckboxBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class CheckboxBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.CheckboxItem, ItemAnamnesisCheckboxBinding>
) {
    /**
     * Payloads are ignored, so partial rebinds still set both fields.
     */
    operator fun invoke(@Suppress("UNUSED_PARAMETER")it: List<Any?>) {
        holder.binding.run {
            tvTitle.text = holder.item.title
            inputChoice.isChecked = holder.item.value
        }
    }
}
