/*
 * Abstract binding for a price-details layout. The constructor passes the component, the root and
 * the observed-field count to ViewDataBinding, then stores one ComposeView and nine PriceTextView
 * instances in public final fields. Two protected fields hold binding variables, a PriceView2
 * model and a Boolean flag. Neither field is assigned in this class, so both stay null until
 * something sets them.
 */
package com.obvador.core.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.presentation.viewmodel.price.PriceView2;
import com.obvador.platform.core.ui.PriceTextView;

public abstract class PriceDetailsBinding extends ViewDataBinding {
  /**
   * Starts as null because no constructor argument supplies it.
   */
  protected PriceView2 priceViewModel;
  /**
   * This is a boxed Boolean, so besides true and false it can hold null, which is its initial
   * value.
   */
  protected Boolean showFlag;

  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final PriceTextView firstPriceTextView;
  @NonNull
  public final PriceTextView secondPriceTextView;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewA;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewB;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewC;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewD;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewE;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewF;
  @NonNull
  public final com.obvador.platform.core.ui.PriceTextView priceTextViewG;

  protected PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, PriceTextView firstPriceTextView, PriceTextView secondPriceTextView,
      PriceTextView priceTextViewA,
      PriceTextView priceTextViewB, PriceTextView priceTextViewC, PriceTextView priceTextViewD,
      PriceTextView priceTextViewE, PriceTextView priceTextViewF, PriceTextView priceTextViewG) {
    // The view fields are assigned only after super returns. Each argument is stored in the field
    // of the same name, so callers must pass the views in the declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.firstPriceTextView = firstPriceTextView;
    this.secondPriceTextView = secondPriceTextView;
    this.priceTextViewA = priceTextViewA;
    this.priceTextViewB = priceTextViewB;
    this.priceTextViewC = priceTextViewC;
    this.priceTextViewD = priceTextViewD;
    this.priceTextViewE = priceTextViewE;
    this.priceTextViewF = priceTextViewF;
    this.priceTextViewG = priceTextViewG;
  }
}
