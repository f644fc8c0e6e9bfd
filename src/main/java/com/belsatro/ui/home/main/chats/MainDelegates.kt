package com.belsatro.ui.home.main.chats

import com.belsatro.R
import com.belsatro.databinding.ItemMainChatBinding
import com.belsatro.domain.UserDataHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Chat ids must be numeric strings within Int range; toInt() throws otherwise when the card is
 * clicked.
 */
fun chatDelegate(
    onChatClick: (Int) -> Unit
): AdapterDelegate<List<MainItem>> = adapterDelegateViewBinding<MainItem.ChatItem, MainItem, ItemMainChatBinding>(
    viewBinding = { inflater, root -> ItemMainChatBinding.inflate(inflater, root, false) },
    block = {
        binding.cardChat.setOnClickListener { onChatClick(item.id.toInt()) }
        bind {
            with(binding) {
                tvTitle.text = item.title
                // Without a last message the chat invites the user to write first
                item.lastMessage?.let {
                    // The current user's own messages show the "you" string instead of the author
                    // name.
                    val authorName =
                        if (UserDataHolder.getInstance().userProfile?.id == it.authorId) {
                            context.resources.getString(R.string.chats_you)
                        } else {
                            it.authorName
                        }
                    // Order sets precedence: a blocked or spam message hides any text. The view is
                    // set to null when nothing matches, so recycled rows drop the previous
                    // preview.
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
