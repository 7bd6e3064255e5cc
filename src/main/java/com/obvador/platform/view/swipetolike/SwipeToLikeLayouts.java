package com.obvador.platform.view.swipetolike;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SwipeToLikeLayouts {

    private SwipeToLikeLayouts() {
    }

    public static final int item = R.layout.item;
    public static final int itemSwipeToLikeView = R.layout.item_swipe_to_like_view;
    public static final int swipeToLikeView = R.layout.swipe_to_like_view;
}
