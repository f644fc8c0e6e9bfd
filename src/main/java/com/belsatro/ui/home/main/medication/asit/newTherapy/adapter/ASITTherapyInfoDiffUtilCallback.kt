package com.belsatro.ui.home.main.medication.asit.newTherapy.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows with the same id are the same row; it is redrawn when any field differs.
 */
class ASITTherapyInfoDiffUtilCallback : DiffUtil.ItemCallback<ASITTherapyInfoItem>() {
    override fun areItemsTheSame(oldItem: ASITTherapyInfoItem, newItem: ASITTherapyInfoItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ASITTherapyInfoItem, newItem: ASITTherapyInfoItem) = oldItem == newItem
}
