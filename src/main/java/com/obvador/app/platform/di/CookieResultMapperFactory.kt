/*
 * Koin definition that wraps a list mapper, fetched from the scope by a named qualifier, in a
 * PoqResultMapper for PoqResult values holding cookie lists.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CookieResultMapperFactory : Function2<Scope, ParametersHolder, Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>> {
    // The inner mapper is looked up by the raw Mapper class, so its generic types are not checked
    // here; resolution throws if nothing is registered under this qualifier.
    return PoqResultMapper(
        scope.get(
            Mapper::class,
            org.koin.core.qualifier.named("networkToDomainCookieMapperListName"),
            null))
  }
}
