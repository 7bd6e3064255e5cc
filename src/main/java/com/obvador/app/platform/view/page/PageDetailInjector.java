package com.obvador.app.platform.view.page;

import com.obvador.app.platform.domain.interactor.permissions.RequestLocationPermission;
import com.obvador.app.platform.navigation.AppNavigator;

/**
 * Assigns the package-private injected fields of PageDetailActivity. It must stay in the same
 * package as the activity.
 */
public final class PageDetailInjector {

    /**
     * Injects AppNavigator.
     *
     * @param instance as PageDetailActivity
     * @param artifact as AppNavigator
     */
    public static void injectNavigator(PageDetailActivity instance, AppNavigator artifact) {
        instance.navigator = artifact;
    }

    /**
     * Injects RequestLocationPermission.
     *
     * @param instance as PageDetailActivity
     * @param artifact as RequestLocationPermission
     */
    public static void injectPermissionInteractor(PageDetailActivity instance, RequestLocationPermission artifact) {
        instance.permissionInteractor = artifact;
    }
}
