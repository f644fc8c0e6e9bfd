/*
 * Creates MainViewModel for Koin, giving it the chats repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IChatsRepository
import com.belsatro.viewmodel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [MainViewModel] */
internal object MainViewModelFactory : Function2<Scope, DefinitionParameters, MainViewModel> {

    /**
     * Parameters are ignored, and only the chats repository is passed in.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        return MainViewModel(
            scope.get<IChatsRepository>()
        )
    }
}
