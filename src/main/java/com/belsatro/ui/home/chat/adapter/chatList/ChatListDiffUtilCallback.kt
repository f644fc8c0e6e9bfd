/*
 * Matches chat list rows by their id; a matched row is redrawn whenever the two items are not
 * equal.
 */
package com.belsatro.ui.home.chat.adapter.chatList

import androidx.recyclerview.widget.DiffUtil

class ChatListDiffUtilCallback : DiffUtil.ItemCallback<ChatListItem>() {
    override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem) = oldItem == newItem
}
