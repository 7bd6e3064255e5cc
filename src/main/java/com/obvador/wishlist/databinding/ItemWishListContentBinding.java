/*
 * Declares the views of a wishlist item's content (title, brand, price, product image, icon,
 * button and their containers) plus the bindable item view model. The abstract bindViewModel is
 * the entry point a parent binding uses to hand over a view model. A concrete subclass decides how
 * the model reaches the views.
 */
package com.obvador.wishlist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.wishlist.viewModel.WishListItemViewModel;
import com.obvador.app.platform.view.common.BrandTextView;
import com.obvador.app.platform.view.common.ProductImageView;
import com.obvador.core.ui.view.price.PoqPriceView;

public abstract class ItemWishListContentBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final BrandTextView brandText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final PoqPriceView priceView;
    @NonNull
    public final ProductImageView productImage;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected WishListItemViewModel viewModel;

    protected ItemWishListContentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            Button button, LinearLayout container, BrandTextView brandText, RelativeLayout rootLayout,
            ImageView icon, PoqPriceView priceView, ProductImageView productImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.brandText = brandText;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.priceView = priceView;
        this.productImage = productImage;
        this.titleText = titleText;
    }

    /**
     * ItemWishListBindingImpl calls this when its model is set or the card is invalidated, passing
     * null if the card has no model.
     */
    public abstract void bindViewModel(@Nullable WishListItemViewModel viewModel);
}
