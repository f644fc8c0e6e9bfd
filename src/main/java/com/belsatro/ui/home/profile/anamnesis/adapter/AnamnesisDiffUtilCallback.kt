package com.belsatro.ui.home.profile.anamnesis.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Items have no id; the section or field name identifies them.
 */
class AnamnesisDiffUtilCallback : DiffUtil.ItemCallback<AnamnesisItem>() {
    override fun areItemsTheSame(oldItem: AnamnesisItem, newItem: AnamnesisItem) = oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: AnamnesisItem, newItem: AnamnesisItem) = oldItem == newItem
}
