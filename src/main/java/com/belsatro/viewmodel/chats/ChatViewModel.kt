/*
 * Drives a single chat screen. It keeps a local copy of the loaded messages, with older pages
 * added at the front and new messages at the end, and publishes snapshots of it together with chat
 * settings, loading flags and the selected picture as one combined view state. One-time outcomes
 * go out through a LiveEvent. Construction loads the settings and the first page, then listens for
 * other users' new messages in this chat. Every local change (send, spam mark, block, incoming
 * message) copies the list into messagesFlow.
 */
package com.belsatro.viewmodel.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.model.chats.ChatEventType
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.chats.MessageModel
import com.belsatro.domain.repository.IChatsRepository
import com.hadilq.liveevent.LiveEvent
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The signed-in user's id, read on each use (the user may change within one process); null while
 * no profile is loaded.
 */
val currentUserId get() = UserDataHolder.getInstance().getUserProfile()?.id

class ChatViewModel
(
    private val chatId: Int,
    private val repository: IChatsRepository
) : ViewModel() {

    // Starts blank and is overwritten by every loadPage, so loadNextPage does nothing until a page
    // has returned a non-blank token.
    private var nextPageToken: String = ""
    // Working copy shared by all coroutines here, each launched on viewModelScope. Every change is
    // followed by publishing a toList() snapshot, because putting the same list object into a
    // StateFlow again would not count as a new value.
    private val chatMessages: MutableList<MessageModel> = mutableListOf()
    private val chatSettingsFlow = MutableStateFlow<ChatModel?>(null)
    // The Boolean is true only for the snapshot published right after this user's own send; loads
    // and other updates publish false.
    private val messagesFlow = MutableStateFlow<Pair<Boolean, List<MessageModel>>>(Pair(false, listOf()))
    // Three separate flags, always changed via copy, so one operation never clears another's flag.
    private val loadingFlow = MutableStateFlow(LoadingState(false, false, false))
    // Holds the picture attached to the next message. A successful send clears it; a failed send
    // keeps it.
    private val selectedPictureFlow = MutableStateFlow<String?>(null)
    private val _events = LiveEvent<ChatEvent>()

    val state: LiveData<ChatViewState> = combine(
        loadingFlow,
        chatSettingsFlow,
        messagesFlow,
        selectedPictureFlow
    ) { loadingState, chat, messages, selectedPicture ->
        ChatViewState.create(loadingState, chat, messages, selectedPicture)
    }.asLiveData()

    val event: LiveEvent<ChatEvent>
        get() = _events

    init {
        loadData()
        // This runs alongside the first load. A message arriving before the first page is appended
        // first, and the page is then inserted in front of it.
        getChatEvents()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                loadingFlow.value = loadingFlow.value.copy(loadingScreen = true)
                // Settings must load before the page, because loadPage reads unreadCount from
                // them. An exception from either call posts ErrorLoading, and finally clears the
                // screen loader.
                loadSettings()
                loadPage()
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.ErrorLoading(ex))
            } finally {
                loadingFlow.value = loadingFlow.value.copy(loadingScreen = false)
            }
        }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            // Both checks and raising loadingMessages happen before any suspension. A second call
            // launched while a page is in flight therefore sees the flag set and returns.
            if (nextPageToken.isBlank() || loadingFlow.value.loadingMessages) return@launch
            try {
                loadingFlow.value = loadingFlow.value.copy(loadingMessages = true)
                loadPage(nextPageToken)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.ErrorLoadingPage(ex))
            } finally {
                loadingFlow.value = loadingFlow.value.copy(loadingMessages = false)
            }
        }
    }

    fun joinChat() {
        viewModelScope.launch {
            try {
                // joinChat, leaveChat and muteChat differ only in which of the last two arguments
                // is set, with the other left null. The chat returned by the repository replaces
                // the settings in the state.
                chatSettingsFlow.value = repository.updateChatSettings(chatId,true, null)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun leaveChat() {
        viewModelScope.launch {
            try {
                chatSettingsFlow.value = repository.updateChatSettings(chatId,false, null)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun muteChat(mute: Boolean) {
        viewModelScope.launch {
            try {
                chatSettingsFlow.value = repository.updateChatSettings(chatId, null, mute)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun sendMessage(text: String) {
        // Blank text without a picture sends nothing; blank text with a picture still goes out.
        if (text.isBlank() && selectedPictureFlow.value == null) return
        viewModelScope.launch {
            try {
                loadingFlow.value = loadingFlow.value.copy(sendingMessage = true)
                val sentMessage = repository.sendMessage(chatId, text, selectedPictureFlow.value)
                // The repository's reply is rebuilt field by field into a new MessageModel and
                // appended after the newest message.
                chatMessages.add(
                    MessageModel(
                        id = sentMessage.id,
                        text = sentMessage.text,
                        date = sentMessage.date,
                        dateInUTC = sentMessage.dateInUTC,
                        authorId = sentMessage.authorId,
                        authorName = sentMessage.authorName,
                        spam = sentMessage.spam,
                        userBlocked = sentMessage.userBlocked,
                        pictureUrl = sentMessage.pictureUrl
                    )
                )
                messagesFlow.value = Pair(true, chatMessages.toList())
                selectedPictureFlow.value = null
                _events.postValue(ChatEvent.MessageSent)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.ErrorSendingMessage(ex))
            } finally {
                loadingFlow.value = loadingFlow.value.copy(sendingMessage = false)
            }
        }
    }

    fun settingsClicked() {
        // Does nothing until settings have loaded.
        val chatSettings = chatSettingsFlow.value ?: return
        _events.postValue(ChatEvent.OpenSettings(chatSettings.silent, chatSettings.joined))
    }

    fun markAsSpam(messageId: Int, value: Boolean) {
        viewModelScope.launch {
            try {
                val updatedMessage = repository.markAsSpam(messageId, value)
                val index = chatMessages.indexOfFirst { it.id == messageId }
                // replace the message in place with the updated one
                chatMessages.add(index, updatedMessage)
                // Inserting pushes the old message to index + 1, where it is removed. For [a, b,
                // c] with b updated to b', add gives [a, b', b, c] and removal gives [a, b', c].
                chatMessages.removeAt(index + 1)
                messagesFlow.value = Pair(false, chatMessages.toList())
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun blockUser(messageId: Int, authorId: String, value: Boolean) {
        viewModelScope.launch {
            try {
                repository.blockUser(messageId, value)
                // Every message by that author gets the new userBlocked value, not only the one
                // given by messageId. The list is then refilled in place so the same list object
                // stays shared.
                val updatedMessages = chatMessages.map {
                    if (it.authorId == authorId) {
                        it.copy(userBlocked = value)
                    } else {
                        it
                    }
                }
                chatMessages.clear()
                chatMessages.addAll(updatedMessages)
                messagesFlow.value = Pair(false, chatMessages.toList())
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun reportUser(messageId: Int, authorId: String) {
        viewModelScope.launch {
            try {
                repository.reportUser(messageId)
                // Only an event is posted; the local messages stay unchanged.
                _events.postValue(ChatEvent.UserReported)
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    fun pictureSelected(picturePath: String) {
        viewModelScope.launch {
            // A new path replaces any earlier selection; one picture at most is attached per
            // message.
            selectedPictureFlow.value = picturePath
        }
    }

    fun pictureUnselected() {
        viewModelScope.launch {
            selectedPictureFlow.value = null
        }
    }

    private fun getChatEvents() {
        viewModelScope.launch {
            try {
                repository.getChatEvents()
                    .filter {
                        // Keeps new-message events for this chat from anyone but the signed-in
                        // user, since sendMessage already appends this user's own messages. While
                        // no profile is loaded currentUserId is null, so any non-null userUid
                        // passes.
                        it.chatId == chatId && it.eventType == ChatEventType.CHAT_EVENT_TYPE_NEW_MESSAGES &&
                                it.userUid != currentUserId
                    }
                    .collect {
                        // Events without a message id are skipped. Each other event becomes a
                        // message stamped with the device's current time, with dateInUTC false,
                        // and is appended as newest.
                        val lastMessageId = it.lastMessageId ?: return@collect
                        val message = MessageModel(
                            id = lastMessageId,
                            text = it.lastMessage,
                            date = Date(),
                            dateInUTC = false,
                            authorId = it.userUid,
                            authorName = it.userName,
                            spam = false,
                            userBlocked = it.userBlocked,
                            pictureUrl = it.lastMessageImageUri
                        )
                        chatMessages.add(message)
                        messagesFlow.value = Pair(false, chatMessages.toList())
                        // Each incoming message is marked read at once, without the unreadCount
                        // check that loadPage makes.
                        readMessages(listOf(message))
                    }
            } catch (ex: Exception) {
                _events.postValue(ChatEvent.OtherError(ex))
            }
        }
    }

    private suspend fun loadSettings() {
        chatSettingsFlow.value = repository.getChatSettings(chatId)
    }

    private suspend fun loadPage(pageToken: String? = null) {
        // The second argument is always null here; the page token is null for the first page.
        val page = repository.getChatPage(chatId, null, pageToken)
        nextPageToken = page.nextPageToken
        // Older pages go in front, so the newest messages stay at the end; a null messages list
        // adds nothing.
        chatMessages.addAll(0, page.messages.orEmpty())
        messagesFlow.value = Pair(false, chatMessages.toList())
        page.messages?.let { pageMessages: List<MessageModel> ->
            if ((chatSettingsFlow.value?.unreadCount ?: 0) > 0)
                readMessages(pageMessages)
        }
    }

    private suspend fun readMessages(messages: List<MessageModel>) {
        // Makes one repository call per message, in order. The first failure stops the rest and
        // reaches the caller's catch: ErrorLoading from loadData, or OtherError from the event
        // listener, which also ends that listener.
        messages.forEach {
            repository.readMessage(it.id)
        }
    }

}
