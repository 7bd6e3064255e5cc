package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout checkout_panel_view, which declares no variable and no bound view.
 */
public class CheckoutPanelViewBinding extends StaticLayoutBinding {

    public CheckoutPanelViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
