package com.obvador.platform.view.recentlyviewedv2;

/**
 * The navigation graphs of this module, under the names its code reads.
 */
public final class RecentlyViewedNavGraphs {

    private RecentlyViewedNavGraphs() {
    }

    public static final int recentlyViewedDetailGraph = R.navigation.recently_viewed_detail_graph;
}
