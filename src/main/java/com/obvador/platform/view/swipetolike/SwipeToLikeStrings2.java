package com.obvador.platform.view.swipetolike;

/**
 * String ids of the swipe-to-like screen's end and error screens, under the names its binding reads.
 */
public final class SwipeToLikeStrings2 {

    private SwipeToLikeStrings2() {
    }

    public static final int errorTitle = R.string.swipe_to_like_error_title;
    public static final int emptyButton = R.string.swipe_to_like_empty_button;
    public static final int emptyMessage = R.string.swipe_to_like_empty_message;
    public static final int emptyTitle = R.string.swipe_to_like_empty_title;
}
