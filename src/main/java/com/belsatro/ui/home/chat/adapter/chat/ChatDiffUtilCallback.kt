/*
 * Matches chat rows by id; a matched row is redrawn when the two items are not equal.
 */
package com.belsatro.ui.home.chat.adapter.chat

import androidx.recyclerview.widget.DiffUtil

class ChatDiffUtilCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem == newItem
}
