/*
 * Inflates the switch row binding with the given inflater. The view stays unattached
 * (attachToParent false), so the list adds it.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisSwitchBinding

internal object SwitchBindingInflater
  : (LayoutInflater, ViewGroup) -> ItemAnamnesisSwitchBinding {

  override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisSwitchBinding {
    return ItemAnamnesisSwitchBinding.inflate(layoutInflater, root, false)
  }

}
