/*
 * Registers CookieMapper as the mapper between NetworkCookie and nullable Cookie values.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.data.network.mapper.CookieMapper
import com.obvador.platform.model.Cookie
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkCookieMapperDefinition : Function2<Scope, ParametersHolder, Mapper<Cookie?, NetworkCookie>> {
    /**
     * The declared type fixes the generic arguments that consumers must request; the mapper takes
     * no dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CookieMapper()
}
