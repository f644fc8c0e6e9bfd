package com.belsatro.ui.home.chat.adapter.chatList

import com.belsatro.R
import com.belsatro.databinding.ItemMainChatBinding
import com.belsatro.domain.UserDataHolder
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
            with(binding) {
                tvTitle.text = item.title
                item.lastMessage?.let {
                    val authorName =
                        if (UserDataHolder.getInstance().userProfile?.id == it.authorId) {
                            context.resources.getString(R.string.chats_you)
                        } else {
                            it.authorName
                        }
                    tvLastMessage.text = when {
                        it.userBlocked -> context.resources.getString(R.string.chat_blocked_user_message)
                        it.spam -> context.resources.getString(R.string.chat_spam_message)
                        it.text != null -> "$authorName: ${it.text}"
                        it.pictureUrl != null -> "$authorName: ${context.resources.getString(R.string.chats_photo)}"
                        else -> null
                    }
                } ?: tvLastMessage.setText(R.string.chats_be_first)
            }
        }
    }
)
