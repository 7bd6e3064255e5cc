package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binds the page list layout (page_list): its binder takes the root and finds the list by id; the layout declares
 * no variable, so the view model and message handler the binder offers are not taken.
 */
public class PageListBinding extends StaticLayoutBinding {

    public PageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
