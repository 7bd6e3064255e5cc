/*
 * Provides ConnectivityMapper as the mapper between ReactiveNetwork's Connectivity and the app's
 * ConnectionInfo model.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.mapper.ConnectivityMapper
import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReactiveNetworkMapperDefinition :
    Function2<Scope, ParametersHolder, Mapper<ConnectionInfo, com.github.pwittchen.reactivenetwork.library.rx2.Connectivity>> {
    /**
     * The RxJava 2 Connectivity type is written fully qualified instead of imported; no
     * dependencies are needed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConnectivityMapper()
}
