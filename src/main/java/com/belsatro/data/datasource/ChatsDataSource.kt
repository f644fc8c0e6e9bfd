/*
 * Wraps the chat endpoints of ClientApi and the live event stream of ChatEventsProvider behind
 * suspend calls, mostly passing arguments straight through. Settings updates wrap the two optional
 * flags in a ChatSettingsRequest before the call. Sending a message is the one method with logic
 * of its own: it builds a multipart form on the IO dispatcher, then calls the API. The block and
 * spam toggles each choose between two API calls by a Boolean.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.core.network.web_socket.ChatEventsProvider
import com.belsatro.data.entity.chats.request.ChatMessageRequest
import com.belsatro.data.entity.chats.request.ChatSettingsRequest
import com.belsatro.data.entity.chats.response.ChatMessageResponse
import com.belsatro.data.entity.chats.response.ChatPageResponse
import com.belsatro.data.entity.chats.response.ChatResponse
import com.belsatro.data.entity.chats.response.ChatsResponse
import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.utils.extensions.compressToTargetSize
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatsDataSource(
    private val api: ClientApi,
    private val chatEventsProvider: ChatEventsProvider,
) {

    suspend fun getChats(): ChatsResponse {
        return api.getChats()
    }

    suspend fun getChatSettings(chatId: Int): ChatResponse {
        return api.getChatSetting(chatId)
    }

    suspend fun updateChatSettings(
        chatId: Int,
        joined: Boolean?,
        silent: Boolean?
    ): ChatResponse {
        return api.updateChatSetting(chatId, ChatSettingsRequest(joined, silent))
    }

    suspend fun getChatPage(chatId: Int, pageSize: Int?, pageToken: String?): ChatPageResponse {
        return api.getChatPage(chatId, pageSize, pageToken)
    }

    fun getChatEvents(): Flow<ChatEventModel> {
        return chatEventsProvider.getChatEvents()
    }

    suspend fun sendMessage(
        chatId: Int,
        text: String,
        picturePath: String?
    ): ChatMessageResponse {
        // The form is built in two steps. Parts are added inside withContext, and build() runs
        // only after that block returns, so the request always holds the data part and any picture
        // part.
        val builder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
        }

        // File compression and reading block the thread, so they run on Dispatchers.IO rather than
        // on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            // The text is not sent as a plain field. It is serialized to JSON and sent as a form
            // part named data.
            val data = Gson().toJson(ChatMessageRequest(text))
            builder.addFormDataPart("data", data)

            // With a null picturePath, only the data part is sent.
            picturePath?.let {
                // The compressed file is uploaded instead of the original. It is always named
                // picture.jpg, whatever the source file is called.
                val compressedFile = File(it).compressToTargetSize(4, 1)
                val mediaType = "multipart/form-data".toMediaTypeOrNull()
                builder.addFormDataPart(
                    name = "file",
                    filename = "picture.jpg",
                    compressedFile.asRequestBody(mediaType)
                )
            }
        }

        return api.sendMessage(chatId, builder.build())
    }

    /**
     * value true blocks and false unblocks. Both calls are keyed by a message id rather than a
     * user id, and both return a ChatMessageResponse.
     */
    suspend fun blockUser(messageId: Int, value: Boolean): ChatMessageResponse {
        return if (value) {
            api.blockUserInChat(messageId)
        } else {
            api.unblockUserInChat(messageId)
        }
    }

    suspend fun reportUser(messageId: Int) {
        api.reportUserInChat(messageId)
    }

    /**
     * value true marks the message as spam and false removes the mark. Both calls are keyed by the
     * same message id.
     */
    suspend fun markAsSpam(messageId: Int, value: Boolean): ChatMessageResponse {
        return if (value) {
            api.markMessageAsSpam(messageId)
        } else {
            api.unmarkMessageAsSpam(messageId)
        }
    }

    suspend fun readMessage(messageId: Int) {
        api.markMessageAsRead(messageId)
    }
}
