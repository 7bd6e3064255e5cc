/*
 * Builds a new RxPermissions bound to the given activity on each call.
 */
package com.obvador.app.platform.data.repository

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class RxPermissionsFactoryImpl : PermissionRequester {

    override fun getRxPermissions(activity: FragmentActivity): RxPermissions {
        return RxPermissions(activity)
    }
}
