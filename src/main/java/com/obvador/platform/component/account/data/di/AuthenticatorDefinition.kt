/*
 * Supplies the OkHttp Authenticator as an AccountAuthenticator. It receives three lambdas, and
 * each lambda resolves its dependency by inferred type only when called.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.AccountAuthenticator
import okhttp3.Authenticator
import org.koin.core.definition.Definition

internal val AuthenticatorDefinition: Definition<Authenticator> = {
    // Dependencies are resolved lazily from this scope.
    AccountAuthenticator(
        { get() },
        { get() },
        { get() }
    )
}
