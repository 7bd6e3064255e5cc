package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout cart_view, which declares no variable and no bound view.
 */
public class CartViewBinding extends StaticLayoutBinding {

    public CartViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
