/*
 * Produces the mapper from a Throwable to an AccountError. It resolves the platform's throwable
 * mapper under the name that getNetworkThrowableMapperName() returns and wraps it in
 * LoginErrorMapper. LoginErrorMapperFactory looks up a Mapper<AccountError, Throwable> by
 * qualifier to build the login result wrapper, so this output can feed that chain.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.LoginErrorMapper
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.poqresult.PoqError
import com.obvador.app.platform.di.getNetworkThrowableMapperName
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * LoginErrorMapper wraps the platform's network throwable mapper, which gives a PoqError.
 */
internal object AccountErrorMapperFactory :
    Function2<Scope, ParametersHolder, Mapper<AccountError, Throwable>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<AccountError, Throwable> {
        // The qualifier comes from a shared function rather than a literal, so it stays in step
        // with the name the platform uses for its own registration.
        val raisedHandlerMapper: Mapper<PoqError, Throwable> = scope.get(qualifier = named(getNetworkThrowableMapperName()))
        return LoginErrorMapper(raisedHandlerMapper)
    }
}
