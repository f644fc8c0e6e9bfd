/*
 * Opens a single-choice dialog for the row this holder is bound to. The dialog gets the row's
 * title and options, and its result is wrapped in ChoiceValueListener, so onFieldChanged hears
 * only about real changes.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.ui.home.profile.anamnesis.dialog.SingleChoiceDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ChoiceDialogClickListener(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.SingleChoiceListItem, ItemAnamnesisChoiceListBinding>,
  private val fragmentManager: FragmentManager,
  private val onFieldChanged: (value: String, values: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, name: String) -> Unit
): (View) -> Unit {

  /**
   * Reads holder.item when the click happens, not when the listener is built, so a recycled holder
   * opens the dialog for the item it shows now.
   */
  override fun invoke(it: View) {
    SingleChoiceDialog(
      holder.item.title,
      holder.item.values,
      ChoiceValueListener(holder, onFieldChanged)
    ).show(fragmentManager, "SingleChoiceDialog")
  }

}
