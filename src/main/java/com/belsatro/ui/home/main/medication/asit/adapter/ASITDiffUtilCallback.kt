package com.belsatro.ui.home.main.medication.asit.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows with the same id are the same row; it is redrawn when any field differs.
 */
class ASITDiffUtilCallback : DiffUtil.ItemCallback<ASITItem>() {
    override fun areItemsTheSame(oldItem: ASITItem, newItem: ASITItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ASITItem, newItem: ASITItem) = oldItem == newItem
}
