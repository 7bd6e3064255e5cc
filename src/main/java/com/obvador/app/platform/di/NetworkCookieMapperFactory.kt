/*
 * Koin definition that builds a CookieListMapper around a mapper resolved from the scope under a
 * named qualifier, yielding a mapper between Cookie and NetworkCookie lists.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.data.network.mapper.CookieListMapper
import com.obvador.platform.model.Cookie
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkCookieMapperFactory : Function2<Scope, ParametersHolder, Mapper<List<Cookie>, List<NetworkCookie>>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<List<Cookie>, List<NetworkCookie>> {
    // Because the lookup uses the raw Mapper class, a mapper of the wrong types registered under
    // this name fails only when used, not here.
    return CookieListMapper(
        scope.get(
            Mapper::class,
            org.koin.core.qualifier.named("networkToDomainCookieMapperName"),
            null))
  }
}
