/*
 * Closed set of three permission states, so a when that covers all three needs no else branch.
 */
package com.obvador.app.platform.domain.permission.models

sealed class Permission {

    object Granted : Permission()

    object Denied : Permission()

    object Pending : Permission()

}
