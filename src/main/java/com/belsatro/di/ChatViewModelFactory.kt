/*
 * Creates ChatViewModel for one chat: the chat id comes from the caller's parameters and the chats
 * repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IChatsRepository
import com.belsatro.viewmodel.chats.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ChatViewModel] */
internal object ChatViewModelFactory : Function2<Scope, DefinitionParameters, ChatViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatViewModel {
        // The chat id must be passed first, typed Int.
        val chatId: Int = parameters.component1()
        return ChatViewModel(
            chatId,
            scope.get<IChatsRepository>()
        )
    }
}
