/*
 * Builds the connection info service from the device info source and a mapper fetched by qualifier
 * name.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.device.ConnectionInfoService
import com.obvador.app.platform.data.network.device.DeviceInfoSource
import com.obvador.app.platform.data.network.device.NetworkDeviceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkDeviceDefinition : Function2<Scope, ParametersHolder, ConnectionInfoService> {
    /**
     * The qualifier from getConnectionInfoMapperName() must match the mapper's registration, or
     * resolution fails at runtime.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NetworkDeviceImpl(
        scope.get<DeviceInfoSource>(),
        scope.get(named(getConnectionInfoMapperName()))
    )
}
