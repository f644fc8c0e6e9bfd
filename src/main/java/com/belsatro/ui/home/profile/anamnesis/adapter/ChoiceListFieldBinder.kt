/*
 * Binds a single-choice row. It shows the item's title as the hint and its current value in the
 * input field, then sets a click handler that opens the choice dialog.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ChoiceListFieldBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.SingleChoiceListItem, ItemAnamnesisChoiceListBinding>,
  private val fragmentManager: FragmentManager,
  private val onFieldChanged: (value: String, values: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, name: String) -> Unit
): (List<Any>) -> Unit {

  /**
   * Runs on each bind and ignores the payload list. Every bind repeats all three steps and
   * installs a new dialog listener for the current holder.
   */
  override fun invoke(it: List<Any>) {
    holder.binding.inputChoice.setHint(holder.item.title)
    holder.binding.inputChoice.inputField.updateText(holder.item.value)

    holder.binding.inputChoice.setSingleClickListener(
      ChoiceDialogClickListener(holder, fragmentManager, onFieldChanged)
    )
  }

}
