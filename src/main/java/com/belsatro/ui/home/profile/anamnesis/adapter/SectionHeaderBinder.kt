/*
 * Binds a section header row. It sets the title and turns the arrow to 90 degrees when the section
 * is expanded, or to -90 when it is collapsed.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisSectionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class SectionHeaderBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.SectionItem, ItemAnamnesisSectionBinding>
): (List<Any>) -> Unit {

  override fun invoke(it: List<Any>) {
    holder.binding.ivExpandableArrow.rotation = if(holder.item.expanded) 90f else -90f
    holder.binding.tvTitle.text = holder.item.title
  }

}
