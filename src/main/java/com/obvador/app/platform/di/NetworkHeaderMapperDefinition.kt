/*
 * Provides AuthorizationHeaderMapper, typed as a mapper between UserId and nullable String, built
 * on the StringEncoder resolved from the scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.header.AuthorizationHeaderMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.StringEncoder
import com.obvador.platform.user.domain.model.UserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkHeaderMapperDefinition : Function2<Scope, ParametersHolder, Mapper<String?, UserId>> {
    /**
     * Base64EncoderDefinition supplies a StringEncoder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AuthorizationHeaderMapper(scope.get<StringEncoder>())
}
