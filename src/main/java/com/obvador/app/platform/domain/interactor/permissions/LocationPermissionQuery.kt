package com.obvador.app.platform.domain.interactor.permissions

import com.obvador.app.platform.domain.permission.models.Permission
import io.reactivex.Observable

/**
 * Interactor for checking location permission
 */
interface LocationPermissionQuery {
    /**
     * Checks location permission status.
     *
     * @return a RxJava observable.
     */
    operator fun invoke(): Observable<Permission>
}
