/*
 * Provides the device info source as a DeviceInfoImpl, which receives the Android application as
 * its context.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.device.DeviceInfoImpl
import com.obvador.app.platform.data.network.device.DeviceInfoSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoSourceDefinition : Function2<Scope, ParametersHolder, DeviceInfoSource> {
    /**
     * Fails unless Koin was started with an Android context; parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DeviceInfoImpl(scope.androidApplication())
}
