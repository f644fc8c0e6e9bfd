package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows with the same id are the same row; it is redrawn when any field differs.
 */
class ASITTherapyEditDiffUtilCallback : DiffUtil.ItemCallback<ASITTherapyEditItem>() {
    override fun areItemsTheSame(oldItem: ASITTherapyEditItem, newItem: ASITTherapyEditItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ASITTherapyEditItem, newItem: ASITTherapyEditItem) = oldItem == newItem
}
