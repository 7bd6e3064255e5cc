/*
 * Declares the wishlist header, a button and a quantity text view, plus the bindable header view
 * model. Binding values and clicks is left to the subclass. The constructor only stores the views
 * it receives.
 */
package com.obvador.wishlist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.wishlist.viewModel.WishListHeaderViewModel;

public abstract class HeaderWishListBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView quantityText;

    @Bindable
    protected WishListHeaderViewModel viewModel;

    protected HeaderWishListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            Button button, TextView quantityText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.quantityText = quantityText;
    }
}
