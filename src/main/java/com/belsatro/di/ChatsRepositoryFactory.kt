/*
 * Creates the IChatsRepository from a ChatsDataSource fetched from the Koin scope and exposes
 * ChatsRepositoryImp only through its interface.
 */
package com.belsatro.di

import com.belsatro.data.datasource.ChatsDataSource
import com.belsatro.data.repository.ChatsRepositoryImp
import com.belsatro.domain.repository.IChatsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatsRepositoryFactory : (Scope, DefinitionParameters) -> IChatsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IChatsRepository {
        // The declared return type is the interface, so injected callers never depend on
        // ChatsRepositoryImp itself.
        return ChatsRepositoryImp(scope.get<ChatsDataSource>())
    }
}
