/*
 * One drawable id as a fixed integer and one read from R.
 */
package com.obvador.platform.view.swipetolike;

public final class SwipeToLikeDrawables {
  public static final int iconDrawable = 2131231087;

    public static final int emptyIcon = R.drawable.empty_icon;
}
