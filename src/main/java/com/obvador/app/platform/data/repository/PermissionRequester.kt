package com.obvador.app.platform.data.repository

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Use this to get the Android Rx permissions utility.
 */
interface PermissionRequester {

    /**
     * Takes the activity because RxPermissions is created for a FragmentActivity.
     */
    fun getRxPermissions(activity: FragmentActivity): RxPermissions
}
