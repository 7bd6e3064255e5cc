package com.obvador.platform.view.urlproductcarousel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout view_poq_url_product_carousel: its carousel, which the view fills; the
 * view model sets no view of its own.
 */
public class ViewPoqUrlProductCarouselBinding extends StaticLayoutBinding {

    public ViewPoqUrlProductCarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
