/*
 * Inflates the text row binding with the given inflater. The view stays unattached (attachToParent
 * false), so the list adds it.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisTextBinding

internal object TextBindingInflater
  : (LayoutInflater, ViewGroup) -> ItemAnamnesisTextBinding {

  override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisTextBinding {
    return ItemAnamnesisTextBinding.inflate(layoutInflater, root, false)
  }

}
