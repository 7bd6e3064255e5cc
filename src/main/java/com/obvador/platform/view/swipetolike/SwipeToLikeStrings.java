package com.obvador.platform.view.swipetolike;

public final class SwipeToLikeStrings {
  /**
   * String resource id. It is a compile-time constant, so referencing classes copy its value.
   */
  public static final int swipeToLikeText = 2131820560;

}
