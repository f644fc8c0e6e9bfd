/*
 * Watches a text row's input and reports each finished edit to onFieldChanged, along with the
 * bound item's name.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.text.Editable
import android.text.TextWatcher
import com.belsatro.databinding.ItemAnamnesisTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TextFieldWatcher(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.TextItem, ItemAnamnesisTextBinding>,
  private val onFieldChanged: (value: String, name: String) -> Unit
): TextWatcher {

  /**
   * TextWatcher requires this callback and onTextChanged, and both are left empty. Only
   * afterTextChanged acts.
   */
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

  }

  override fun afterTextChanged(s: Editable?) {
    val updatedValue = s.toString()

    // Text equal to the stored value is not reported, so writing the item's own value into the
    // field raises no change. A null Editable turns into the string "null".
    if(updatedValue != holder.item.value) {
      onFieldChanged(updatedValue, holder.item.name)
    }
  }

}
