/*
 * Republishes view resource ids as constants of one class; each field equals the R.id of the view
 * with the same id name.
 */
package com.obvador.plp;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PlpIds {

    /**
     * Holds only constants; the private constructor keeps the class from being instantiated.
     */
    private PlpIds() {
    }

    /**
     * These two use upper-case names while the rest follow the id names; each still equals its
     * R.id value.
     */
    public static final int COLOR_SWATCHES = R.id.color_swatches;
    public static final int MORE_COLORS_INDICATOR = R.id.more_colors_indicator;
    /**
     * bodyBrandTextView, bodyPriceView, bodyTitleTextView, colorsView and productImage are the ids
     * that PlpItemLayoutBinding looks up in a row.
     */
    public static final int bodyBrandTextView = R.id.bodyBrandTextView;
    public static final int bodyPriceView = R.id.bodyPriceView;
    public static final int bodyRatingBar = R.id.bodyRatingBar;
    public static final int bodyTitleTextView = R.id.bodyTitleTextView;
    public static final int colorsView = R.id.colorsView;
    public static final int emptyView = R.id.emptyView;
    public static final int favouriteView = R.id.favouriteView;
    public static final int productImage = R.id.productImage;
    public static final int progressBar = R.id.progressBar;
    public static final int progressImageView = R.id.progressImageView;
    public static final int promotionBar = R.id.promotionBar;
    public static final int recentlyViewedView = R.id.recentlyViewedView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int retryView = R.id.retryView;
    public static final int rootView = R.id.rootView;
    public static final int smoothProgressBar = R.id.smoothProgressBar;
    public static final int sortView = R.id.sortView;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int thumbnailContainer = R.id.thumbnailContainer;
}
