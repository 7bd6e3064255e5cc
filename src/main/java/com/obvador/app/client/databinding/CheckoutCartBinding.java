/*
 * Abstract base for a cart screen binding. It holds final references to the cart list, refresh
 * layout, shimmer, voucher panel, empty screen and error screen, and a protected cart view model
 * field for a subclass to bind.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.checkout.cart.ui.LiverpoolFCCheckoutPanelView;
import com.obvador.app.platform.view.common.PoqSwipeRefreshLayout;
import com.obvador.core.ui.view.screen.EmptyScreen;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.checkout.cart.ui.ShimmerCartView;
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel;

public abstract class CheckoutCartBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerCartView cartShimmer;

  @NonNull
  public final LiverpoolFCCheckoutPanelView cartVoucher;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final ErrorScreen errorScreen;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final PoqSwipeRefreshLayout cartRefresh;

  protected CartContentViewModel mCartViewModel;

  /**
   * The parameters come in a different order from the field declarations, so a subclass must pass
   * views in this constructor order, not in field order.
   */
  protected CheckoutCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiverpoolFCCheckoutPanelView cartVoucher, ShimmerCartView cartShimmer,
      RecyclerView cartList, PoqSwipeRefreshLayout cartRefresh,
      EmptyScreen emptyScreen, ErrorScreen errorScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartVoucher = cartVoucher;
    this.cartShimmer = cartShimmer;
    this.cartList = cartList;
    this.cartRefresh = cartRefresh;
    this.emptyScreen = emptyScreen;
    this.errorScreen = errorScreen;
  }
}
