/*
 * Static setters that assign BaseLocationActivity's two injected fields directly. They share its
 * package because both fields have package access.
 */
package com.obvador.app.platform.view.base;

import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.presentation.system.DialogDisplay;

/**
 * Injection helper for fields injected into {@link BaseLocationActivity}
 */
public final class BaseLocationActivityInjector {

    public static void injectAlertFactory(BaseLocationActivity instance, DialogDisplay alertFactory) {
        instance.alertFactory = alertFactory;
    }

    public static void injectPermissionInteractor(BaseLocationActivity instance, RequestLocationPermission permissionInteractor) {
        instance.permissionInteractor = permissionInteractor;
    }
}
