/*
 * Reports whether logging to file is on: true only when isLoggingToFile is true, and false for a
 * missing slice.
 */
package com.quatato.android.infrastructure.features.adminconfig

internal object LogWritablePredicate : (AdminConfigState?) -> Boolean {
    private fun isWritable(state: AdminConfigState?): Boolean {
        return state?.isLoggingToFile == true
    }

    override fun invoke(state: AdminConfigState?): Boolean {
        return isWritable(state)
    }
}
