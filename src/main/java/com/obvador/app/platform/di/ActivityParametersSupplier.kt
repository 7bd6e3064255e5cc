/*
 * Wraps an activity as a Koin parameter supplier.
 */
package com.obvador.app.platform.di

import android.app.Activity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ActivityParametersSupplier(private val activity: Activity) : () -> ParametersHolder {
    /**
     * Each call builds a new holder with the activity at index 0.
     */
    override fun invoke(): ParametersHolder = parametersOf(activity)
}
