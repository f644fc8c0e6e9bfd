/*
 * Binds a switch row. On every bind it copies the item's title into the label and its boolean
 * value into the switch's checked state, and ignores payloads.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisSwitchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class SwitchBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.SwitchItem, ItemAnamnesisSwitchBinding>
): (List<Any>) -> Unit {

  override fun invoke(it: List<Any>) {
    holder.binding.tvTitle.text = holder.item.title
    holder.binding.inputSwitch.isChecked = holder.item.value
  }

}
