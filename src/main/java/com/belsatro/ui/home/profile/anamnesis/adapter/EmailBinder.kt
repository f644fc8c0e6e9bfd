/*
 * Shows an email item's title as the input hint and its stored value as the field text, and
 * ignores payloads, so each bind rewrites both.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.widget.EditText
import com.belsatro.databinding.ItemAnamnesisTextBlueBinding
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EmailBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.EmailItem, ItemAnamnesisTextBlueBinding>
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(it: List<Any?>) {
        holder.binding.run {
            inputText.apply {
                setHint(holder.item.title)
                (inputField as EditText).updateText(holder.item.value)
            }
        }
    }
}
