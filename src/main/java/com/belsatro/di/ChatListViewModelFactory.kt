/*
 * Creates ChatListViewModel for Koin using the chats repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IChatsRepository
import com.belsatro.viewmodel.chats.ChatListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ChatListViewModel] */
internal object ChatListViewModelFactory : Function2<Scope, DefinitionParameters, ChatListViewModel> {

    /**
     * No call parameters are read, because the list view model needs only the repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatListViewModel {
        return ChatListViewModel(
            scope.get<IChatsRepository>()
        )
    }
}
