package com.obvador.platform.view.product.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binding of the layout full_screen_gallery_page_item, which declares no bound view: its image is
 * loaded by the page's url observer.
 */
public class FullScreenGalleryItemBinding extends StaticLayoutBinding {

    public FullScreenGalleryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
