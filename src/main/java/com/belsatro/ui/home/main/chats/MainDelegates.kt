/*
 * Renders chat rows as cards: the binding is inflated once per holder, card clicks pass the chat
 * id, and each bind fills the title and the last-message preview.
 */
package com.belsatro.ui.home.main.chats

import com.belsatro.R
import com.belsatro.databinding.ItemMainChatBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.model.chats.MessageModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The click listener is set once per holder but reads item when clicked, so a recycled card
 * reports the chat it shows now.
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
                showLastMessage(item.lastMessage)
            }
        }
    }
)

/** The card's preview of a chat's last message; the chat list's rows show it the same way. */
fun ItemMainChatBinding.showLastMessage(lastMessage: MessageModel?) {
    // Without a last message the chat invites the user to write first
    lastMessage?.let {
        // The signed-in user's own messages show the localized "you" label instead of the stored
        // author name.
        val authorName =
            if (UserDataHolder.getInstance().userProfile?.id == it.authorId) {
                root.resources.getString(R.string.chats_you)
            } else {
                it.authorName
            }
        // Branch order matters: blocked beats spam, spam beats text, text beats picture; a message
        // with neither text nor picture clears the preview.
        tvLastMessage.text = when {
            it.userBlocked -> root.resources.getString(R.string.chat_blocked_user_message)
            it.spam -> root.resources.getString(R.string.chat_spam_message)
            it.text != null -> "$authorName: ${it.text}"
            it.pictureUrl != null -> "$authorName: ${root.resources.getString(R.string.chats_photo)}"
            else -> null
        }
    } ?: tvLastMessage.setText(R.string.chats_be_first)
}
