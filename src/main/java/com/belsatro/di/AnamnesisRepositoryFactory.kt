/*
 * Builds the IAnamnesisRepository as an AnamnesisRepositoryImp over the AnamnesisDataSource that
 * the Koin scope resolves.
 */
package com.belsatro.di

import com.belsatro.data.datasource.AnamnesisDataSource
import com.belsatro.data.repository.AnamnesisRepositoryImp
import com.belsatro.domain.repository.IAnamnesisRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This object is a function of Scope and DefinitionParameters, which matches Koin's definition
 * signature, so it can be handed to a module directly.
 */
object AnamnesisRepositoryFactory : (Scope, DefinitionParameters) -> IAnamnesisRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IAnamnesisRepository {
        return AnamnesisRepositoryImp(scope.get<AnamnesisDataSource>())
    }
}
