/*
 * Exposes the application's preferences DataStore to Koin by reading the dataStore property on the
 * Android application.
 */
package com.obvador.app.platform.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreDefinition : Function2<Scope, ParametersHolder, DataStore<Preferences>> {
    /**
     * Needs Koin started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.androidApplication().dataStore
}
