package com.obvador.app.platform.di

import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAgentDefinition : (Scope, ParametersHolder) -> String {
    /**
     * Resources must be in the scope. If the format has more specifiers than the two values,
     * String.format throws. With "%s/%s", "App" and "1.0" the result is "App/1.0".
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): String {
        val resources = scope.get<Resources>()
        // The user agent resource is a format string filled with two further string resources
        return String.format(
            resources.getString(com.obvador.platform.core.CoreIds.user_agent),
            resources.getString(com.obvador.platform.core.CoreIds.user_agent_name),
            resources.getString(com.obvador.platform.core.CoreIds.user_agent_version)
        )
    }
}
