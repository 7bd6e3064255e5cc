/*
 * Resolves string and integer resource ids against an injected application context, so code
 * depending on ResourceProvider needs no Context of its own.
 */
package com.obvador.app.platform.util

import android.content.Context
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Named

/**
 * Obtains string and integer resources from the application context.
 */
class ApplicationResources @Inject constructor(
    @Named("applicationContext") private val applicationContext: Context
) : ResourceProvider {

    override fun getString(@StringRes stringId: Int): String {
        return applicationContext.getString(stringId)
    }

    /**
     * Context has no integer getter of its own, so the lookup goes through its resources.
     */
    override fun getInteger(@IntegerRes integerId: Int): Int {
        return applicationContext.resources.getInteger(integerId)
    }

}
