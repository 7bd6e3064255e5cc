/*
 * Provides a Moshi instance that handles Kotlin classes by reflection through
 * KotlinJsonAdapterFactory.
 */
package com.obvador.app.platform.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiDefinition : Function2<Scope, ParametersHolder, Moshi> {
    /**
     * Factories added here take priority over Moshi's built-in adapters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
}
