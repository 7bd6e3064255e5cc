package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Binds a page list's separator row (more_separator), which shows no data: the layout declares no variable, so the
 * holder's view model is not taken.
 */
public class MoreSeparatorBinding extends StaticLayoutBinding {

    public MoreSeparatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
