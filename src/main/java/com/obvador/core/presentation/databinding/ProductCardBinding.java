/*
 * Abstract binding for a product-card layout. It holds the PoqProductCardView in a public final
 * field and keeps a protected ProductCarouselViewModel, which the implementation below sets in
 * setViewModel and reads when rebinding.
 */
package com.obvador.core.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.uicomponents.productcard.ui.PoqProductCardView;
import com.obvador.platform.uicomponents.productcarousel.viewmodel.ProductCarouselViewModel;

public abstract class ProductCardBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. While it is null, a rebind passes a null card to the view.
   */
  protected ProductCarouselViewModel viewModel;

  @NonNull
  public final PoqProductCardView productCardView;

  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoqProductCardView productCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardView = productCardView;
  }
}
