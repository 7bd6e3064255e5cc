package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the add-to-cart layout's eight views as public final fields. It also has two
 * nullable protected variables, mCartViewModel and mFlagValue, that subclasses can set.
 */
public abstract class AddToCartBinding extends ViewDataBinding {

    @NonNull
    public final Button addToCartButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final TextView colorLabel;
    @NonNull
    public final TextView stockLabel;
    @Nullable
    protected com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel mCartViewModel;
    @Nullable
    protected Boolean mFlagValue;
    /**
     * localFieldCount is passed through unchanged. Views are assigned by position, so swapping
     * same-typed TextView arguments still compiles but binds the wrong labels.
     */
    protected AddToCartBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final Button addToCartButton
        , final TextView titleView
        , final TextView subtitleView
        , final View dividerView
        , final TextView priceLabel
        , final TextView sizeLabel
        , final TextView colorLabel
        , final TextView stockLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.priceLabel = priceLabel;
        this.sizeLabel = sizeLabel;
        this.colorLabel = colorLabel;
        this.stockLabel = stockLabel;
    }
}
