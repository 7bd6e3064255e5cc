package com.obvador.app.platform.di

import com.obvador.app.platform.util.Base64Encoder
import com.obvador.app.platform.util.StringEncoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Base64EncoderDefinition : Function2<Scope, ParametersHolder, StringEncoder> {
    /**
     * Supplies StringEncoder, the dependency AuthorizationHeaderMapper resolves; each call returns
     * a new Base64Encoder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = Base64Encoder()
}
