package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class MenuRes {

    private MenuRes() {
    }

    public static final int webViewMenu = R.menu.web_view_menu;
}
