/*
 * Matches main screen rows by id; a matched row is redrawn when the two items are not equal.
 */
package com.belsatro.ui.home.main.chats

import androidx.recyclerview.widget.DiffUtil

class MainDiffUtilCallback : DiffUtil.ItemCallback<MainItem>() {
    override fun areItemsTheSame(oldItem: MainItem, newItem: MainItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MainItem, newItem: MainItem) = oldItem == newItem
}
