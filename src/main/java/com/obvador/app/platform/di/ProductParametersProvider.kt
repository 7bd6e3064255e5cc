/*
 * Holds one activity so Koin can build a parameter holder for a navigator lookup when it needs
 * one.
 */
package com.obvador.app.platform.di

import android.app.Activity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Lambda for Navigators factories.
 */
class ProductParametersProvider(
    private val activity: Activity
) : () -> ParametersHolder {

    /**
     * Builds a new holder on every call.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(activity)
    }
}
