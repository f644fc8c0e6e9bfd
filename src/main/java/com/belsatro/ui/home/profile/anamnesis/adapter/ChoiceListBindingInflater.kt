/*
 * Inflates the choice-list row binding with the given inflater. attachToParent is false, so the
 * list adds the view to the parent itself.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding

internal object ChoiceListBindingInflater
  : (LayoutInflater, ViewGroup) -> ItemAnamnesisChoiceListBinding {

  override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisChoiceListBinding {
    return ItemAnamnesisChoiceListBinding.inflate(layoutInflater, root, false)
  }

}
