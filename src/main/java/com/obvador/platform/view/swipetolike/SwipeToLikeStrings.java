package com.obvador.platform.view.swipetolike;

/**
 * String ids of the swipe-to-like screen; those of its end and error screens are under the names its binding reads.
 */
public final class SwipeToLikeStrings {
  /**
   * String resource id. It is a compile-time constant, so referencing classes copy its value.
   */
  public static final int swipeToLikeText = 2131820560;

  private SwipeToLikeStrings() {
  }

  public static final int errorTitle = R.string.swipe_to_like_error_title;
  public static final int emptyButton = R.string.swipe_to_like_empty_button;
  public static final int emptyMessage = R.string.swipe_to_like_empty_message;
  public static final int emptyTitle = R.string.swipe_to_like_empty_title;

}
