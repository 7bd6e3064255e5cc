/*
 * Builds the result wrapper whose error type is AccountError rather than PoqError. It resolves a
 * Throwable-to-AccountError mapper by qualified name, which is the type AccountErrorMapperFactory
 * produces, and hands it to DefaultPoqResultWrapper. AccountApiServiceFactory then requests a
 * PoqResultWrapper<AccountError> under its own qualifier.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.domain.model.AccountError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LoginErrorMapperFactory :
    Function2<Scope, ParametersHolder, PoqResultWrapper<AccountError>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PoqResultWrapper<AccountError> {
        val raisedHandlerMapper: Mapper<AccountError, Throwable> = scope.get(qualifier = named("poqNetworkThrowableToLoginErrorMapperName"))
        return DefaultPoqResultWrapper(raisedHandlerMapper)
    }
}
