/*
 * Supplies the IASITRepository by resolving an ASITDataSource from the Koin scope and wrapping it
 * in ASITRepositoryImp.
 */
package com.belsatro.di

import com.belsatro.data.datasource.ASITDataSource
import com.belsatro.data.repository.ASITRepositoryImp
import com.belsatro.domain.repository.IASITRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ASITRepositoryFactory : (Scope, DefinitionParameters) -> IASITRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IASITRepository {
        // Each call builds a new instance. The data source must already be declared for this
        // scope, or resolution fails before construction.
        return ASITRepositoryImp(scope.get<ASITDataSource>())
    }
}
