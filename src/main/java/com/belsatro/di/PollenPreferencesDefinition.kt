/*
 * Koin definition that builds PollenPreferences from the Android context of the scope that
 * resolves it, in the same way as the AppPreferences definition.
 */
package com.belsatro.di

import com.belsatro.data.preferences.PollenPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PollenPreferencesDefinition : (Scope, DefinitionParameters) -> PollenPreferences {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PollenPreferences {
        // Only the context is needed, and any definition parameters passed at lookup are ignored.
        return PollenPreferences(context = scope.androidContext())
    }
}
