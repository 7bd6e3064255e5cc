package com.obvador.platform.view.recentlyviewedv2;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class RecentlyViewedStrings {

    private RecentlyViewedStrings() {
    }

    public static final int recently_viewed_view_all = R.string.recently_viewed_view_all;
}
