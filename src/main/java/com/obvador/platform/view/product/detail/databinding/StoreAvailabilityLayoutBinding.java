package com.obvador.platform.view.product.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the store availability layout: it has no variables; its view finds the button by id.
 */
public class StoreAvailabilityLayoutBinding extends StaticLayoutBinding {

    public StoreAvailabilityLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
