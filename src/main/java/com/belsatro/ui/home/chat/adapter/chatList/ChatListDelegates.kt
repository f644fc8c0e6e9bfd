/*
 * Builds the chat list row on the main screen's chat card, showing the title and the last message.
 * The click listener is set once per view holder, but it reads item when tapped, so after
 * recycling it reports the id of the row now bound.
 */
package com.belsatro.ui.home.chat.adapter.chatList

import com.belsatro.databinding.ItemMainChatBinding
import com.belsatro.ui.home.main.chats.showLastMessage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The chat list row uses the same card as the chats on the main screen.
 */
fun chatDelegate(
    onClick: (Int) -> Unit
): AdapterDelegate<List<ChatListItem>> = adapterDelegateViewBinding<ChatListItem.ChatItem, ChatListItem, ItemMainChatBinding>(
    viewBinding = { inflater, root -> ItemMainChatBinding.inflate(inflater, root, false) },
    block = {
        binding.cardChat.setOnClickListener { onClick(item.id) }
        bind {
            // showLastMessage fills the message part of the card, with null accepted as
            // lastMessage.
            with(binding) {
                tvTitle.text = item.title
                showLastMessage(item.lastMessage)
            }
        }
    }
)
