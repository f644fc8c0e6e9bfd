/*
 * Renders a chat list of ChatItem values through four adapter delegates: a loader row, a date
 * header, the user's own messages and other users' messages. Each delegate inflates its view
 * binding, claims only its ChatItem subtype, and fills the views in bind. Click listeners are set
 * once when the holder is created and read the bound item at click time, so they act on whatever
 * item the holder shows then. Picture taps open PicturePreviewDialog through the given
 * FragmentManager, and message-card taps open a popup whose choices go out through the callbacks.
 */
package com.belsatro.ui.home.chat.adapter.chat

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.belsatro.R
import com.belsatro.databinding.ItemChatDateBinding
import com.belsatro.databinding.ItemChatLoaderBinding
import com.belsatro.databinding.ItemChatMessageBinding
import com.belsatro.databinding.ItemChatMyMessageBinding
import com.belsatro.ui.home.chat.dialog.PicturePreviewDialog
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The loader row has no bind step, so its layout is shown exactly as inflated.
 */
fun loaderDelegate(): AdapterDelegate<List<ChatItem>> {
    return adapterDelegateViewBinding<ChatItem.LoaderItem, ChatItem, ItemChatLoaderBinding>(
        { inflater, container -> ItemChatLoaderBinding.inflate(inflater, container, false) },
        {
            item, _, _ ->
            item is ChatItem.LoaderItem
        }
    ) { }
}

fun dateDelegate(): AdapterDelegate<List<ChatItem>> {
    return adapterDelegateViewBinding<ChatItem.DateItem, ChatItem, ItemChatDateBinding>(
        { inflater, container -> ItemChatDateBinding.inflate(inflater, container, false) },
        {
            item, _, _ ->
            item is ChatItem.DateItem
        }
    ) {
        bind {
            // The date string is shown as it comes, with no formatting here.
            binding.tvDate.text = item.date
        }
    }
}

fun userMessageDelegate(fragmentManager: FragmentManager): AdapterDelegate<List<ChatItem>> {
    return adapterDelegateViewBinding<ChatItem.UserMessageItem, ChatItem, ItemChatMyMessageBinding>(
        { inflater, container -> ItemChatMyMessageBinding.inflate(inflater, container, false) },
        {
            item, _, _ ->
            item is ChatItem.UserMessageItem
        }
    ) {
        // Nothing happens on tap when the item has no picture. The author name is passed as null
        // for the user's own messages.
        binding.ivPicture.setOnClickListener {
            item.picture?.let {
                PicturePreviewDialog(it, item.text, null, item.date)
                    .show(fragmentManager, null)
            }

        }

        bind {
            with(binding.tvText) {
                // Null text hides the text view, and the null is still assigned below.
                isVisible = item.text != null
            }
            binding.tvText.text = item.text
            with(binding.ivPicture) {
                isVisible = item.picture != null
            }
            // Glide is called only when a picture exists.
            item.picture?.let {
                Glide.with(context)
                    .load(it)
                    .into(binding.ivPicture)
            }

            binding.tvTime.text = item.time
        }
    }
}

fun messageDelegate(
    onMarkAsSpam: (messageId: Int, mark: Boolean) -> Unit,
    onBlockUser: (messageId: Int, authorId: String, block: Boolean) -> Unit,
    onReportUser: (messageId: Int, authorId: String) -> Unit,
    fragmentManager: FragmentManager,
): AdapterDelegate<List<ChatItem>> {
    return adapterDelegateViewBinding<ChatItem.MessageItem, ChatItem, ItemChatMessageBinding>(
        { inflater, container -> ItemChatMessageBinding.inflate(inflater, container, false) },
        {
            item, _, _ ->
            item is ChatItem.MessageItem
        }
    ) {
        binding.cardMessage.setOnClickListener {
            val popup = PopupMenu(context, it)
            // Blocked wins over spam, so an item that is both blocked and spam gets the blocked
            // menu.
            val menuRes = when {
                item.userBlocked -> R.menu.chat_popup_blocked
                item.spam -> R.menu.chat_popup_spam
                else -> R.menu.chat_popup_default
            }
            popup.inflate(menuRes)
            // Returning true marks the click as handled, and unknown ids return false. The Boolean
            // arguments tell block from unblock and mark from unmark, and only the block and
            // report actions also pass authorId.
            popup.setOnMenuItemClickListener { popupMenuItem ->
                when (popupMenuItem.itemId) {
                    R.id.blockUser -> {
                        onBlockUser(item.id.toInt(), item.authorId, true)
                        true
                    }
                    R.id.unblockUser -> {
                        onBlockUser(item.id.toInt(), item.authorId, false)
                        true
                    }
                    R.id.reportUser -> {
                        onReportUser(item.id.toInt(), item.authorId)
                        true
                    }
                    R.id.markAsSpam -> {
                        onMarkAsSpam(item.id.toInt(), true)
                        true
                    }
                    R.id.unmarkAsSpam -> {
                        onMarkAsSpam(item.id.toInt(), false)
                        true
                    }
                    else -> false
                }
            }
            popup.show()
        }

        binding.ivPicture.setOnClickListener {
            item.picture?.let {
                PicturePreviewDialog(it, item.text, item.authorName, item.date)
                    .show(fragmentManager, null)
            }
        }

        bind {
            binding.tvAuthor.text = item.authorName
            with(binding.tvText) {
                // The text view stays visible unless the text is null and the message is neither
                // blocked nor spam. For example, null text with spam true stays visible because it
                // shows the spam notice.
                isVisible = !(item.text == null && !item.userBlocked && !item.spam)
            }
            with(binding.ivPicture) {
                // The picture is shown only when present and the message is neither blocked nor
                // spam.
                isVisible = item.picture != null && !item.userBlocked && !item.spam
            }
            binding.tvTime.text = item.time
            // The same priority as the menu applies: the blocked notice goes before the spam
            // notice, and only ordinary messages show their own text and load their picture.
            when {
                item.userBlocked -> {
                    binding.tvText.setText(R.string.chat_blocked_user_message)
                }
                item.spam -> {
                    binding.tvText.setText(R.string.chat_spam_message)
                }
                else -> {
                    binding.tvText.text = item.text
                    item.picture?.let {
                        Glide.with(context)
                            .load(it)
                            .into(binding.ivPicture)
                    }
                }
            }
        }
    }
}
