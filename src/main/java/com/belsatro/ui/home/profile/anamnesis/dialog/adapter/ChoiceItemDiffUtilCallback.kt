/*
 * Options match by id. Because isSelected is part of data-class equality, an option whose
 * selection differs from its old copy is redrawn.
 */
package com.belsatro.ui.home.profile.anamnesis.dialog.adapter

import androidx.recyclerview.widget.DiffUtil

class ChoiceItemDiffUtilCallback : DiffUtil.ItemCallback<ChoiceItem>() {
    override fun areItemsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ChoiceItem, newItem: ChoiceItem) = oldItem == newItem
}
