/*
 * Reports edits of a phone field to onFieldChanged as the new text plus the item's field name,
 * acting only in afterTextChanged once the text has settled.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.text.Editable
import android.text.TextWatcher
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PhoneTextWatcher(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val onFieldChanged: (String, String) -> Unit,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        val text = text.toString()
        // The holder is untyped, so the item is cast to PhoneItem, and using this watcher on
        // another item type throws ClassCastException. When the text equals the bound value, as
        // right after the binder writes it, nothing is reported.
        if (text != (holder.item as AnamnesisItem.PhoneItem).value) {
            onFieldChanged(text, (holder.item as AnamnesisItem.PhoneItem).name)
        }
    }
}
