/*
 * Static setters, one per field, that assign BaseActivity's injected fields directly. They sit in
 * the same package because toolbarController has package access and optionsMenuHandler is
 * protected.
 */
package com.obvador.app.platform.view.base;

import com.obvador.app.platform.util.ActivityHelper;
import com.obvador.platform.cartbadge.view.CartBadgeView;

/**
 * Injection helper for fields injected into {@link BaseActivity}
 */
public final class BaseActivityInjector {

    public static void injectToolbarController(BaseActivity instance, ActivityHelper toolbarController) {
        instance.toolbarController = toolbarController;
    }

    public static void injectCartBadgeView(BaseActivity instance, CartBadgeView cartBadgeView) {
        instance.cartBadgeView = cartBadgeView;
    }

    public static void injectOptionsMenuHandler(BaseActivity instance, BaseView optionsMenuHandler) {
        instance.optionsMenuHandler = optionsMenuHandler;
    }
}
