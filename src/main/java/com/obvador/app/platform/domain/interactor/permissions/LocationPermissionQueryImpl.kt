/*
 * Answers the location permission status query by handing it to PermissionRepository, with no
 * state or mapping of its own.
 */
package com.obvador.app.platform.domain.interactor.permissions

import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.domain.repository.PermissionRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor for checking location permission.
 */
class LocationPermissionQueryImpl @Inject constructor(
    private val locationPermissionStatusRepository: PermissionRepository) : LocationPermissionQuery {

    override operator fun invoke(): Observable<Permission> {
        // Returns the repository's observable itself, so its emissions and errors reach the caller
        // as they are.
        return locationPermissionStatusRepository.getLocationPermissionStatus()
    }
}
