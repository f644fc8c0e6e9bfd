/*
 * Builds a PillsManager from Koin's Android Context and its ILocalNotificationRepository binding.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ILocalNotificationRepository
import com.belsatro.notifications.pills.manager.PillsManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [PillsManager]
 */
internal object PillsManagerDefinition : (Scope, DefinitionParameters) -> PillsManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PillsManager {
        // androidContext() throws unless Koin was started with an Android context, so this must
        // not be resolved before that setup.
        return PillsManager(
            scope.androidContext(),
            scope.get<ILocalNotificationRepository>(),
        )
    }
}
