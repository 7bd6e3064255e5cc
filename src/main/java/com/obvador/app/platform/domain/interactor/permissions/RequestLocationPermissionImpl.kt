/*
 * Starts a location permission request by passing the caller's activity to PermissionRepository
 * and returning that repository's observable, with no state of its own.
 */
package com.obvador.app.platform.domain.interactor.permissions

import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.domain.repository.PermissionRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor of requesting location permission.
 */
class RequestLocationPermissionImpl @Inject constructor(
    private val locationPermissionStatusRepository: PermissionRepository) : RequestLocationPermission {

    override fun requestPermission(activity: FragmentActivity): Observable<Permission> {
        // Returns the repository's observable directly, so what it emits and when depend on the
        // repository alone.
        return locationPermissionStatusRepository.requestLocationPermission(activity)
    }
}
