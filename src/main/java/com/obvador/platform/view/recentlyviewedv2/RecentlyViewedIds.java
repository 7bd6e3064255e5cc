/*
 * Each field copies the R.id value of the same name; the class holds no state and cannot be
 * instantiated, so it only serves as a place to read these ids from.
 */
package com.obvador.platform.view.recentlyviewedv2;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class RecentlyViewedIds {

    private RecentlyViewedIds() {
    }

    public static final int FavoriteButtonIconId = R.id.FavoriteButtonIconId;
    public static final int emptyScreen = R.id.emptyScreen;
    public static final int errorScreen = R.id.errorScreen;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int product_carousel = R.id.product_carousel;
    public static final int recentlyViewedDetailView = R.id.recentlyViewedDetailView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int toolbar = R.id.toolbar;
}
