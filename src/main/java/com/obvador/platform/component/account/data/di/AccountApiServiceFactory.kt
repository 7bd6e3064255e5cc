/*
 * Builds the authentication API service by taking three collaborators from the Koin scope and
 * passing them, in order, to AuthApiServiceImpl. The Retrofit AccountApi and the PoqError result
 * wrapper are resolved by type alone. The wrapper whose error type is AccountError needs a
 * qualifier, because Koin keys definitions by class and not by generic argument, so both wrappers
 * look alike to it.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.account.data.datasource.network.api.AccountApi
import com.obvador.platform.component.account.data.datasource.network.apiservice.AuthApiService
import com.obvador.platform.component.account.data.datasource.network.apiservice.AuthApiServiceImpl
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountApiServiceFactory :
    Function2<Scope, ParametersHolder, AuthApiService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthApiService {
        val accountApi: AccountApi = scope.get()
        val poqResultWrapper: PoqResultWrapper<PoqError> = scope.get()
        // The qualifier string must match the name the AccountError wrapper is registered under
        // exactly; a mismatch still compiles but fails when Koin resolves it.
        val poqResultWrapperLogin: PoqResultWrapper<AccountError> =
            scope.get(
                qualifier =
                    named(
                        "networkResultToPoqResultLoginMapperName",
                    ),
            )

        // The arguments are positional: the API first, then the PoqError wrapper, then the
        // AccountError wrapper.
        return AuthApiServiceImpl(
            accountApi,
            poqResultWrapper,
            poqResultWrapperLogin,
        )
    }
}
