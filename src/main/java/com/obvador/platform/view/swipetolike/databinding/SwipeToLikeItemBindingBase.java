/*
 * Holds the three card views, image, container and card, plus the ProductListViewState that
 * SwipeToLikeItemBinding.setViewModel stores and its executeBindings reads. The views are fixed at
 * construction and the model starts null.
 */
package com.obvador.platform.view.swipetolike.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState;

public abstract class SwipeToLikeItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView card;

  /**
   * The local field count passes straight to ViewDataBinding; the item binding gives 2, one per
   * LiveData it observes.
   */
  protected SwipeToLikeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout container, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.card = card;
  }

  protected ProductListViewState viewModel;

}
