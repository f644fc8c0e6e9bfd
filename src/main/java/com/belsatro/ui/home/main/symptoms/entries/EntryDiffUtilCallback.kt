/*
 * Entries match by id. A matched row is redrawn when its old and new items are not equal.
 */
package com.belsatro.ui.home.main.symptoms.entries

import androidx.recyclerview.widget.DiffUtil

class EntryDiffUtilCallback : DiffUtil.ItemCallback<EntryItem>() {
    override fun areItemsTheSame(oldItem: EntryItem, newItem: EntryItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: EntryItem, newItem: EntryItem) = oldItem == newItem
}
