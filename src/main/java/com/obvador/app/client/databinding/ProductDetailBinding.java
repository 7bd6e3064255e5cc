/*
 * Abstract base for a product detail screen binding that only stores view references handed in by
 * a subclass. These are the add-to-cart button, error screen, progress bar, product info view,
 * link list and review sections, scroll view, root layout and web view layout. The protected view
 * model field is left for a subclass to fill and read when it binds.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.formselection.addtocart.ui.LiverpoolFCAddToCartButton;
import com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.product.info.poqdefault.ui.PoqProductInfoView;
import com.obvador.platform.view.product.link.ui.PoqLinkListSectionView;
import com.obvador.platform.view.reviews.review.ui.PoqReviewView;

public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LiverpoolFCAddToCartButton addToCartButton;

  @NonNull
  public final ErrorScreen errorScreen;

  @NonNull
  public final PoqLinkListSectionView linkListView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final PoqProductInfoView productInfoView;

  @NonNull
  public final TextView reviewHeaderLabel;

  @NonNull
  public final FrameLayout reviewListContainer;

  @NonNull
  public final PoqReviewView reviewsView;

  @NonNull
  public final FrameLayout rootLinkListContainer;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout viewPdpRoot;

  @NonNull
  public final LiverpoolFCWebViewLayout webViewLayout;

  /**
   * Not assigned in this class; it stays null until a subclass stores a view model in it.
   */
  protected ProductDetailViewModel mProductDetailViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed slots the
   * subclass uses. The view arguments must arrive in this parameter order, which matches the field
   * declaration order.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiverpoolFCAddToCartButton addToCartButton, ErrorScreen errorScreen,
      PoqLinkListSectionView linkListView, ProgressBar progressbar, PoqProductInfoView productInfoView,
      TextView reviewHeaderLabel, FrameLayout reviewListContainer, PoqReviewView reviewsView,
      FrameLayout rootLinkListContainer, NestedScrollView scrollview, LinearLayout viewPdpRoot,
      LiverpoolFCWebViewLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.errorScreen = errorScreen;
    this.linkListView = linkListView;
    this.progressbar = progressbar;
    this.productInfoView = productInfoView;
    this.reviewHeaderLabel = reviewHeaderLabel;
    this.reviewListContainer = reviewListContainer;
    this.reviewsView = reviewsView;
    this.rootLinkListContainer = rootLinkListContainer;
    this.scrollview = scrollview;
    this.viewPdpRoot = viewPdpRoot;
    this.webViewLayout = webViewLayout;
  }
}
