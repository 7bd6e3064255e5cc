package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class MenuIds {

    private MenuIds() {
    }

    public static final int navigationMenu = R.menu.navigation_menu;
    public static final int toolbarMenu = R.menu.toolbar_menu;
}
