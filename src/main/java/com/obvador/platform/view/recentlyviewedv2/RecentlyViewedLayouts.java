/*
 * Each field holds a layout resource id and the class cannot be instantiated; most fields take a
 * camel-case form of the layout's name.
 */
package com.obvador.platform.view.recentlyviewedv2;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class RecentlyViewedLayouts {

    private RecentlyViewedLayouts() {
    }

    public static final int activityRecentlyViewedDetail = R.layout.activity_recently_viewed_detail;
    public static final int fragmentRecentlyViewedDetail = R.layout.fragment_recently_viewed_detail;
    /**
     * productCardLayout points at product_carousel_item, whose name differs from the field's.
     */
    public static final int productCardLayout = R.layout.product_carousel_item;
    public static final int recently_viewed_view = R.layout.recently_viewed_view;
    public static final int shimmerRecentlyViewedDetail = R.layout.shimmer_recently_viewed_detail;
    public static final int viewRecentlyViewedDetail = R.layout.view_recently_viewed_detail;
}
