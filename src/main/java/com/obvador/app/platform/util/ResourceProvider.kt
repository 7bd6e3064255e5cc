package com.obvador.app.platform.util

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

/**
 * Interface to manage the app string and int resources
 */
interface ResourceProvider {

    /**
     * Get a String from the resource with the given [stringId]
     * @param stringId [StringRes] of the string to search for
     */
    fun getString(@StringRes stringId: Int): String

    /**
     * Get an Int from the resource with the given [integerId]
     * @param integerId [IntegerRes] of the integer to search for
     */
    fun getInteger(@IntegerRes integerId: Int): Int

}
