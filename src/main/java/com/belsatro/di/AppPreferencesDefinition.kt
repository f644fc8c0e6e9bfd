/*
 * Koin definition function that builds an AppPreferences from the Android context held by the
 * scope that resolves it.
 */
package com.belsatro.di

import com.belsatro.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppPreferencesDefinition : (Scope, DefinitionParameters) -> AppPreferences {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AppPreferences {
        // The Android context must have been registered when Koin was started.
        return AppPreferences(context = scope.androidContext())
    }
}
