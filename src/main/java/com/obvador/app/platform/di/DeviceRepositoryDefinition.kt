/*
 * Builds the connection info repository on top of the ConnectionInfoService resolved from the
 * scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.device.ConnectionInfoService
import com.obvador.app.platform.data.repository.ConnectionInfoRepositoryImpl
import com.obvador.app.platform.domain.repository.ConnectionInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRepositoryDefinition : Function2<Scope, ParametersHolder, ConnectionInfoRepository> {
    /**
     * NetworkDeviceDefinition yields a ConnectionInfoService, which links this repository to
     * device info and connectivity mapping.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConnectionInfoRepositoryImpl(scope.get<ConnectionInfoService>())
}
