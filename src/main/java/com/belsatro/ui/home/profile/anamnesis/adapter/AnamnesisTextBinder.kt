/*
 * Binds a text anamnesis item to its view holder, putting the item's title in the input's hint and
 * its value in the inner field.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisTextBinding
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AnamnesisTextBinder(private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.TextItem, ItemAnamnesisTextBinding>) :
    (List<Any>) -> Unit {
    /**
     * The payload list is not read, so every call rebinds both values from holder.item.
     */
    override fun invoke(it: List<Any>) {
        with(holder.binding.inputText) {
            hint = holder.item.title
            inputField.updateText(holder.item.value)
        }
    }
}
