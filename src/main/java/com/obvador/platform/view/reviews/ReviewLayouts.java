package com.obvador.platform.view.reviews;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ReviewLayouts {

    private ReviewLayouts() {
    }

    public static final int CUSTOM_ITEM_LAYOUT = R.layout.custom_item_layout;
    public static final int NUMBER_OF_ITEMS_LAYOUT = R.layout.number_of_items_layout;
    public static final int REVIEW_LAYOUT = R.layout.review_layout;
}
