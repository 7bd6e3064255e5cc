package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout item_cart_list_add_voucher, which declares no variable and no bound view.
 */
public class ItemCartListAddVoucherBinding extends StaticLayoutBinding {

    public ItemCartListAddVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
