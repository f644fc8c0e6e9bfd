package com.belsatro.di

import com.belsatro.data.core.security.SharedPreferencesBasedSecurityProvider
import com.belsatro.domain.security.ISecurityProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SecurityProviderDefinition : (Scope, DefinitionParameters) -> ISecurityProvider {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ISecurityProvider {
        // Resolved without a qualifier, so exactly one unnamed AppPreferences binding must
        // exist in the graph.
        return SharedPreferencesBasedSecurityProvider(preferences = scope.get())
    }
}
