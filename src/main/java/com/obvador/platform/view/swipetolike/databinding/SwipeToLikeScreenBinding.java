/*
 * Holds the views of the swipe-to-like screen and the SwipeToLikeView model a subclass binds to
 * them. These are the card stack with its like and nope buttons, the title, subtitle and price
 * views, the action row, the coordinator, and the loading, empty and error screens. The
 * constructor stores every view once, and none is reassigned afterwards.
 */
package com.obvador.platform.view.swipetolike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.core.ui.view.screen.EmptyScreen;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.swipetolike.ui.ShimmerSwipeToLikeView;
import com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeView;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class SwipeToLikeScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final FloatingActionButton likeButton;

  @NonNull
  public final ErrorScreen errorScreen;

  @NonNull
  public final FloatingActionButton nopeButton;

  @NonNull
  public final ShimmerSwipeToLikeView loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final PoqPriceView priceView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * Passes the component, root and local field count up unchanged and stores the eleven views in
   * parameter order, so callers must supply them in that order.
   */
  protected SwipeToLikeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackView cardStack, FloatingActionButton likeButton, ErrorScreen errorScreen,
      FloatingActionButton nopeButton, ShimmerSwipeToLikeView loadingView, TextView titleText,
      CoordinatorLayout coordinator, EmptyScreen emptyScreen, PoqPriceView priceView,
      TextView subtitleText, LinearLayout actionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStack = cardStack;
    this.likeButton = likeButton;
    this.errorScreen = errorScreen;
    this.nopeButton = nopeButton;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.coordinator = coordinator;
    this.emptyScreen = emptyScreen;
    this.priceView = priceView;
    this.subtitleText = subtitleText;
    this.actionsContainer = actionsContainer;
  }

  /**
   * Starts null and is not written in this class.
   */
  protected SwipeToLikeView viewModel;

}
