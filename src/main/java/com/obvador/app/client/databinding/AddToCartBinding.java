/*
 * Keeps the views of an add-to-cart layout as final references fixed at construction, with two
 * mutable binding variables left for subclasses to fill. No bind step is defined here, so a
 * concrete subclass must supply the views and implement executeBindings.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the add-to-cart layout's eight views as public final fields. It also has two
 * nullable protected variables, cartViewModel and flagValue, that subclasses can set.
 */
public abstract class AddToCartBinding extends ViewDataBinding {

    @NonNull
    public final Button addToCartButton;
    @NonNull
    public final TextView discountTitleLabel;
    @NonNull
    public final TextView discountValueLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView priceTitleLabel;
    @NonNull
    public final TextView priceValueLabel;
    @NonNull
    public final TextView totalTitleLabel;
    @NonNull
    public final TextView totalValueLabel;
    @Nullable
    protected com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel cartViewModel;
    @Nullable
    protected Boolean flagValue;
    protected AddToCartBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final Button addToCartButton
        , final TextView discountTitleLabel
        , final TextView discountValueLabel
        , final View divider
        , final TextView priceTitleLabel
        , final TextView priceValueLabel
        , final TextView totalTitleLabel
        , final TextView totalValueLabel
    ) {
        // localFieldCount sizes the base class's table of observed fields, so it must match the
        // number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.discountTitleLabel = discountTitleLabel;
        this.discountValueLabel = discountValueLabel;
        this.divider = divider;
        this.priceTitleLabel = priceTitleLabel;
        this.priceValueLabel = priceValueLabel;
        this.totalTitleLabel = totalTitleLabel;
        this.totalValueLabel = totalValueLabel;
    }
}
