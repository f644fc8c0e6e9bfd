/*
 * Binds a date item by showing its title as the hint and its stored value as the text, then
 * installs a click listener that opens a date picker and reports the chosen date through
 * onFieldChanged.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisDateBinding
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class DateBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.DateItem, ItemAnamnesisDateBinding>,
    private val fragmentManager: FragmentManager,
    private val onFieldChanged: (String, String) -> Unit
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(it: List<Any?>) {
        holder.binding.run {
            inputDate.apply {
                setHint(holder.item.title)
                (inputField as EditText).updateText(holder.item.value)
                setSingleClickListener(DatePickerClickListener(
                    this@apply, fragmentManager, holder, onFieldChanged
                ))
            }
        }
    }
}
