package com.obvador.app.platform.domain.interactor.permissions

import androidx.fragment.app.FragmentActivity
import com.obvador.app.platform.domain.permission.models.Permission
import io.reactivex.Observable

/**
 * Interactor of requesting location permission.
 */
interface RequestLocationPermission {

    /**
     * Requests location permission.
     *
     * @param activity the parent activity
     *
     * @return a RxJava observable.
     */
    fun requestPermission(activity: FragmentActivity): Observable<Permission>
}
