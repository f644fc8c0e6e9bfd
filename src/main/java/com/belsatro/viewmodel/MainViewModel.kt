/*
 * Loads chats from the repository on creation, keeps the list and a loading flag in two state
 * flows merged into one MainState LiveData, and sends load failures as one-shot events.
 */
package com.belsatro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.repository.IChatsRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: IChatsRepository
) : ViewModel() {
    /**
     * Null until the first successful load; a failed load leaves the previous value in place.
     */
    private val chatsFlow = MutableStateFlow<List<ChatModel>?>(null)
    private val chatsLoadingFlow = MutableStateFlow(false)

    val state = combine(
        chatsFlow,
        chatsLoadingFlow
    ) { list, loading ->
        MainState.create(list, loading)
    }.asLiveData()

    private val _events = LiveEvent<MainEvent>()
    val event: LiveEvent<MainEvent>
        get() = _events

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                chatsLoadingFlow.value = true
                try {
                    chatsFlow.value = repository.getChatList()
                } catch (e: Exception) {
                    _events.postValue(MainEvent.ErrorLoading(e))
                }
            } finally {
                // In finally so the flag drops back to false after success, failure or
                // cancellation.
                chatsLoadingFlow.value = false
            }
        }
    }
}
