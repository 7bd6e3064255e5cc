package com.obvador.categories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obvador.core.presentation.databinding.StaticLayoutBinding;

/**
 * Categories screen binding that binds no values: CategoryViewBinder finds its list, refresh layout, scroll view and
 * banner by id, and the list observes the view model itself.
 */
public class ViewCategoriesBinding extends StaticLayoutBinding {

    public ViewCategoriesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
