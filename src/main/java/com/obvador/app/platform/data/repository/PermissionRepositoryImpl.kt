/*
 * Requests the fine and coarse location permissions and keeps the latest mapped outcome in a
 * BehaviorSubject.
 */
package com.obvador.app.platform.data.repository

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.domain.repository.PermissionRepository
import com.obvador.app.platform.mapper.Mapper
import io.reactivex.Observable
import javax.inject.Inject

class PermissionRepositoryImpl @Inject constructor(
    private val permissionMapper: @JvmSuppressWildcards Mapper<Permission, com.tbruyelle.rxpermissions2.Permission>,
    private val rxPermissionsFactory: PermissionRequester
) : PermissionRepository {

    /**
     * observePermissionStatus returns this subject through hide(), so callers can read the latest
     * status but cannot push into it.
     */
    private val permissionStatusSubject : io.reactivex.subjects.BehaviorSubject<Permission> = io.reactivex.subjects.BehaviorSubject.create()

    override fun observePermissionStatus(): Observable<Permission> {
        return permissionStatusSubject.hide()
    }

    override fun requestPermission(activity: FragmentActivity): Observable<Permission> {
        // requestEachCombined gives one combined result for both permissions. Each result is
        // mapped and recorded in the subject before being passed on, and nothing is requested
        // until the returned Observable is subscribed.
        return rxPermissionsFactory.getRxPermissions(activity)
            .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .map(permissionMapper::map)
            .doOnNext { permissionStatusSubject.onNext(it) }
    }
}
