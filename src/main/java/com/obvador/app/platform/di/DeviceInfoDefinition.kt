package com.obvador.app.platform.di

import com.obvador.app.platform.util.DeviceInfo2
import com.obvador.app.platform.util.StringEncoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoDefinition : Function2<Scope, ParametersHolder, StringEncoder> {
    /**
     * Supplies StringEncoder, the dependency AuthorizationHeaderMapper resolves; each call returns
     * a new StringEncoderImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DeviceInfo2()
}
