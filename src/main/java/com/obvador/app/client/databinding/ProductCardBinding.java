/*
 * Declares sixteen final views of a product card: seven FrameLayouts, six TextViews, a
 * LinearLayout, a PoqPriceView and a ComposeView. All of them are filled once in the constructor,
 * and nothing here reads the view-model field.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel;

/**
 * Holds the product card's views for a subclass that does the binding; mViewModel is
 * left for that subclass to set.
 */
public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final FrameLayout discountFrame;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final PoqPriceView priceView;
    /**
     * Declared between the view fields but, unlike them, neither final nor set by the constructor,
     * so it is null until a subclass assigns it.
     */
    protected ProductCardViewModel mViewModel;
    @NonNull
    public final TextView outOfStockLabel;
    @NonNull
    public final FrameLayout ribbonFrame;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView lowStockLabel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView productName;
    @NonNull
    public final FrameLayout wishlistFrame;
    @NonNull
    public final ComposeView composeContainer;

    /**
     * Parameters follow a different order from the field declarations. The first four FrameLayouts
     * arrive as ribbon, discount, wishlist and image, and the last three as badge, footer and
     * overlay. Swapping two views of the same type still compiles but wires the wrong view, so a
     * subclass must match this order exactly.
     */
    protected ProductCardBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, TextView textView, ComposeView composeView, LinearLayout linearLayout, PoqPriceView poqPriceView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout5, TextView textView6, FrameLayout frameLayout6, FrameLayout frameLayout7) {
        super(obj, view, i);
        this.ribbonFrame = frameLayout;
        this.discountFrame = frameLayout2;
        this.wishlistFrame = frameLayout3;
        this.imageFrame = frameLayout4;
        this.productName = textView;
        this.composeContainer = composeView;
        this.priceContainer = linearLayout;
        this.priceView = poqPriceView;
        this.brandText = textView2;
        this.subtitleText = textView3;
        this.lowStockLabel = textView4;
        this.badgeText = textView5;
        this.badgeFrame = frameLayout5;
        this.outOfStockLabel = textView6;
        this.footerFrame = frameLayout6;
        this.overlayFrame = frameLayout7;
    }
}
