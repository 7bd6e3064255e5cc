/*
 * Maps an RxPermissions result to the domain Permission: granted gives Granted, the rationale flag
 * gives Denied, and anything else gives Pending.
 */
package com.obvador.app.platform.data.permissions.mapper

import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.Permission as RxPermission

internal class PermissionMapper @Inject constructor() :
    Mapper<Permission, RxPermission> {

    override fun map(origin: RxPermission): Permission = with(origin) {
        // Order matters: a granted permission maps to Granted even if the rationale flag is also
        // set.
        when {
            granted -> Permission.Granted
            shouldShowRequestPermissionRationale -> Permission.Denied
            else -> Permission.Pending
        }
    }
}
