/*
 * Watches an email field and, after each edit, reports the new text with the item's name through
 * onFieldChanged, new value first.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.text.Editable
import android.text.TextWatcher
import com.belsatro.databinding.ItemAnamnesisTextBlueBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class EmailTextWatcher(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.EmailItem, ItemAnamnesisTextBlueBinding>,
    private val onFieldChanged: (String, String) -> Unit
): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        // Text equal to the stored value is skipped, so writing the stored value back into the
        // field reports nothing.
        if (text != holder.item.value) {
            onFieldChanged(text, holder.item.name)
        }
    }
}
