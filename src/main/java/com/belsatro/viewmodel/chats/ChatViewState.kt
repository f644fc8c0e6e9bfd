/*
 * Builds the chat screen state by turning a flat message list into list items. The messages are
 * reversed and grouped by a day-month string, each group is followed by a date header, and a
 * loader item is appended while more messages load. Loading flags, settings, the scroll flag and
 * the picked picture path are passed straight through.
 */
package com.belsatro.viewmodel.chats

import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.chats.MessageModel
import com.belsatro.ui.home.chat.adapter.chat.ChatItem
import com.belsatro.utils.extensions.formatDate

data class ChatViewState(
    val loading: Boolean,
    val sendingMessage: Boolean,
    val chatSettings: ChatModel?,
    val items: List<ChatItem>,
    val scrollToBottom: Boolean,
    val selectedPicturePath: String?
) {
    companion object {
        /**
         * The time pattern fills each item's time. The day-month pattern is both the grouping key
         * and the date header text. The date-time pattern fills each item's full date.
         */
        private const val timePattern = "HH:mm"
        private const val dayMonthPattern = "d MMMM"
        private const val dateTimePattern = "dd.MM.yy в HH:mm"

        fun create(
            loadingState: LoadingState,
            chatSettings: ChatModel?,
            messages: Pair<Boolean, List<com.belsatro.domain.model.chats.MessageModel>>,
            selectedPicturePath: String?
        ): ChatViewState {
            val allItems = mutableListOf<ChatItem>()
            // groupBy keeps the first-seen order of keys and the order within each group. For
            // input a (5 May), b (5 May), c (4 May), reversing gives c, b, a, and the items become
            // c, header 4 May, b, a, header 5 May. Keys carry no year.
            val messagesByDay = messages.second.reversed().groupBy {
                it.date.formatDate(
                    convertFromUTC = it.dateInUTC,
                    pattern = dayMonthPattern
                )
            }
            messagesByDay
                .forEach {
                    // Messages whose author is currentUserId become UserMessageItem without
                    // author, spam or blocked fields; every other message becomes MessageItem
                    // carrying them.
                    it.value.forEach { message ->
                        if (message.authorId == currentUserId)
                            allItems.add(
                                ChatItem.UserMessageItem(
                                    id = message.id.toString(),
                                    text = message.text,
                                    time = message.date.formatDate(
                                        convertFromUTC = message.dateInUTC,
                                        pattern = timePattern
                                    ),
                                    date = message.date.formatDate(
                                        convertFromUTC = message.dateInUTC,
                                        pattern = dateTimePattern
                                    ),
                                    picture = message.pictureUrl
                                )
                            )
                        else
                            allItems.add(
                                ChatItem.MessageItem(
                                    id = message.id.toString(),
                                    text = message.text,
                                    time = message.date.formatDate(
                                        convertFromUTC = message.dateInUTC,
                                        pattern = timePattern
                                    ),
                                    date = message.date.formatDate(
                                        convertFromUTC = message.dateInUTC,
                                        pattern = dateTimePattern
                                    ),
                                    authorId = message.authorId,
                                    authorName = message.authorName,
                                    spam = message.spam,
                                    userBlocked = message.userBlocked,
                                    picture = message.pictureUrl
                                )
                            )
                    }
                    // Each header is added after its day's messages; its id gets a "date " prefix
                    // so it differs from message ids.
                    allItems.add(ChatItem.DateItem("date ${it.key}", it.key))
                }
            // The loader is added after every message and header, so it is always the final item.
            if (loadingState.loadingMessages)
                allItems.add(ChatItem.LoaderItem("loading"))
            // The first element of the messages pair becomes scrollToBottom; the screen and
            // sending flags come straight from the loading state.
            return ChatViewState(
                loading = loadingState.loadingScreen,
                sendingMessage = loadingState.sendingMessage,
                chatSettings = chatSettings,
                items = allItems,
                scrollToBottom = messages.first,
                selectedPicturePath = selectedPicturePath
            )
        }
    }
}
