/*
 * Inflates the section header binding with the given inflater. The view stays unattached
 * (attachToParent false), so the list adds it.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisSectionBinding

internal object SectionBindingInflater
  : (LayoutInflater, ViewGroup) -> ItemAnamnesisSectionBinding {

  override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisSectionBinding {
    return ItemAnamnesisSectionBinding.inflate(layoutInflater, root, false)
  }

}
