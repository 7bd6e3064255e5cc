package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class MapIconIds {

    private MapIconIds() {
    }

    public static final int menuTint = R.color.menu_tint;
    public static final int navigationTint = R.color.navigation_tint;
    public static final int stories_background = R.color.stories_background;
}
