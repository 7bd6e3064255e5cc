/*
 * Abstract binding for the recommendations carousel layout, with a shimmer placeholder view and a
 * product carousel view. It holds a carousel view model contract that subclasses receive through
 * setCarouselViewModel. The static inflate methods build the binding from the layout resource, and
 * the shorter overload supplies the data binding default component.
 */
package com.obvador.app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.uicomponents.productcarousel.ui.PoqProductCarouselView;
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselShimmerView;
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract;
import com.store.liverpoolfc.R;

public abstract class RecommendationsCarouselBinding extends ViewDataBinding {

  @NonNull
  public final ProductCarouselShimmerView shimmerView;

  @NonNull
  public final PoqProductCarouselView carouselView;


  protected ProductDetailCarouselViewModelContract carouselViewModel;

  protected RecommendationsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductCarouselShimmerView shimmerView,
      PoqProductCarouselView carouselView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerView = shimmerView;
    this.carouselView = carouselView;
  }

  @NonNull
  public static RecommendationsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the carousel layout and returns its binding, which is cast to this
    // type; attachToRoot decides whether the inflated view is added to root.
    return (RecommendationsCarouselBinding) inflateInternal(inflater, R.layout.recommendations_carousel_view, root, attachToRoot, bindingComponent);
  }

  public abstract void setCarouselViewModel(ProductDetailCarouselViewModelContract carouselViewModel);
}
