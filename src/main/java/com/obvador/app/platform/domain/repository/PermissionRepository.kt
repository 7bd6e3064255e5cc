/*
 * Declares a stream of one permission's status and a request for it that needs a FragmentActivity.
 * The location-named defaults only forward to these two methods, so they cover whichever
 * permission the implementation handles.
 */
package com.obvador.app.platform.domain.repository

import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.domain.permission.models.Permission
import io.reactivex.Observable

/**
 * The status of a permission, and its request.
 */
interface PermissionRepository {

    fun observePermissionStatus(): Observable<Permission>

    fun requestPermission(activity: FragmentActivity): Observable<Permission>

    fun getLocationPermissionStatus(): Observable<Permission> = observePermissionStatus()

    fun requestLocationPermission(activity: FragmentActivity): Observable<Permission> = requestPermission(activity)
}
