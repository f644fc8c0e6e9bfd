/*
 * Holds the chat list screen's state. The latest chat list and a loading flag sit in two state
 * flows that are combined into view states and exposed as LiveData, while one-time navigation and
 * error events go out through a LiveEvent. On construction it runs a visible load and starts
 * listening for new-message events, and each such event reloads the whole list in the background.
 */
package com.belsatro.viewmodel.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.chats.ChatEventType
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.repository.IChatsRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ChatListViewModel(
    private val repository: IChatsRepository,
) : ViewModel() {

    // the latest chat list and loading flag are combined into the view state
    private val chatsFlow = MutableStateFlow<List<ChatModel>?>(null)
    /**
     * Only non-silent loads set this flag, so background refreshes and event-driven reloads never
     * show the loader.
     */
    private val loadingFlow = MutableStateFlow(false)

    // ViewState
    val state = combine(
        chatsFlow,
        loadingFlow
    ) { chats, loading -> ChatListViewState.create(chats, loading) }.asLiveData()
    // events
    val event: LiveEvent<ChatListEvent> get() = _events
    private val _events = LiveEvent<ChatListEvent>()

    init {
        // init load
        loadData(
            silentUpdate = false
        )

        getChatEvents()
    }

    /**
     * With silentUpdate false, the flag is raised before the fetch and cleared in finally, even
     * when the fetch throws. A failed fetch keeps the previous list and posts ErrorLoading.
     */
    fun loadData(silentUpdate: Boolean = true) {
        viewModelScope.launch {
            try {
                if (!silentUpdate) {
                    loadingFlow.value = true
                }

                try {
                    loadChatList()
                } catch (e: Exception) {
                    _events.postValue(ChatListEvent.ErrorLoading(e))
                }
            } finally {
                if (!silentUpdate) {
                    loadingFlow.value = false
                }
            }
        }
    }

    fun chatClicked(id: Int) {
        _events.postValue(ChatListEvent.OpenChat(id))
    }

    // update list when a new message is received
    private fun getChatEvents() {
        viewModelScope.launch {
            try {
                // A failure in the event stream or in any reload ends the collection and posts
                // OtherError. After that, new messages no longer refresh the list.
                repository.getChatEvents()
                    .filter { it.eventType == ChatEventType.CHAT_EVENT_TYPE_NEW_MESSAGES }
                    .collect { loadChatList() }
            } catch (e: Exception) {
                _events.postValue(ChatListEvent.OtherError(e))
            }

        }
    }

    private suspend fun loadChatList() {
        // Each success replaces the whole list. Until the first one, chatsFlow stays null, so the
        // view state's items are null rather than empty.
        chatsFlow.value = repository.getChatList()
    }

}
