package com.obvador.app.platform.view.page;

import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;

/**
 * Assigns the package-private permission field of PoqWebViewActivity. It must share that package.
 */
public final class PoqWebViewInjector {

    /**
     * Injects RequestLocationPermission.
     *
     * @param instance as PoqWebViewActivity
     * @param artifact as RequestLocationPermission
     */
    public static void injectPermissionInteractor(PoqWebViewActivity instance, RequestLocationPermission artifact) {
        instance.permissionInteractor = artifact;
    }
}
