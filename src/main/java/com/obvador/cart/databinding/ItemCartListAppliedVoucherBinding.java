package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout item_cart_list_applied_voucher, which declares no variable and no bound view.
 */
public class ItemCartListAppliedVoucherBinding extends StaticLayoutBinding {

    public ItemCartListAppliedVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
