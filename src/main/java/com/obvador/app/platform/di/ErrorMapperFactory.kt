/*
 * Koin definition that builds a PoqResultErrorMapper from two localized messages, the timeout text
 * and the generic error text, both read from the Resources in scope.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.R
import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import com.obvador.platform.poqresult.PoqError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorMapperFactory : Function2<Scope, ParametersHolder, Mapper<String, PoqError>> {
    /**
     * Both strings are read again on every lookup because this is registered as a factory, and
     * both unqualified gets return the shared Resources single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<String, PoqError> =
        PoqResultErrorMapper(
            scope.get<Resources>().getString(R.string.error_timeout),
            scope.get<Resources>().getString(R.string.error_generic)
        )
}
