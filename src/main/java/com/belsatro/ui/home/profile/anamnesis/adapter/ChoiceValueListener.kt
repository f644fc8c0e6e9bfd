/*
 * Takes the value and option list chosen in the dialog. It passes them on to onFieldChanged, with
 * the bound item's name, only when the value differs from the item's.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ChoiceValueListener(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.SingleChoiceListItem, ItemAnamnesisChoiceListBinding>,
  private val onFieldChanged: (value: String, values: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, name: String) -> Unit
): (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>) -> Unit {

  override fun invoke(updatedValue: String, updatedValues: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>) {
    // Suppose the item holds "No". Choosing "No" again does nothing, while choosing "Yes" calls
    // onFieldChanged("Yes", updatedValues, name).
    if (updatedValue != holder.item.value) {
      onFieldChanged(updatedValue, updatedValues, holder.item.name)
    }
  }

}
