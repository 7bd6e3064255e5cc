/*
 * Treats logging as enabled only when isAdminConfigOpen is true; a missing slice or a false value
 * gives false.
 */
package com.quatato.android.infrastructure.features.adminconfig

internal object LogEnabledPredicate : (AdminConfigState?) -> Boolean {
    fun isLogEnabled(state: AdminConfigState?): Boolean = state?.isAdminConfigOpen == true

    override fun invoke(state: AdminConfigState?): Boolean {
        return isLogEnabled(state)
    }
}
