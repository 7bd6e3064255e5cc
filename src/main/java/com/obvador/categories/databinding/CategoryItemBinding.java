/*
 * Binds one category row whose view model can be either of two CategoryItemViewModel types, both
 * set through the viewModel variable. Setting a variable, or a change in an observed title, marks
 * the row dirty and requests a rebind; executeBindings then copies the title or name into the
 * single TextView. A click on the root goes to whichever view model is held, the first type
 * checked before the second.
 */
package com.obvador.categories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.presentation.category.viewmodel.CategoryItemViewModel;
import com.obvador.categories.BR;

/**
 * Binds one category row: its title follows the row view model's title, and a tap on the row selects the category.
 * The layout is shared with the new categories' rows, whose view model gives the name and takes the tap.
 */
public class CategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView title;
    @Nullable
    private CategoryItemViewModel mViewModel;
    @Nullable
    private com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel mRowViewModel;
    /**
     * Starts all-ones so the binding counts as pending before its first bind; afterwards only bit
     * 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots; the constructor reads the title view from index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        // The listener reads the fields at click time, so a view model set after construction
        // still gets the tap; with neither set the tap does nothing.
        root.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onCategorySelected();
            } else if (mRowViewModel != null) {
                mRowViewModel.onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        } else if (variable instanceof CategoryItemViewModel) {
            mViewModel = (CategoryItemViewModel) variable;
        } else if (variable instanceof com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel) {
            mRowViewModel = (com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel) variable;
        } else {
            return false;
        }
        // Only an accepted view model triggers a rebind.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in either registered slot sets the single dirty bit; returning true lets
            // the base class request the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The second view model type takes precedence here; its name LiveData is registered in
        // slot 1 so that a new value rebinds the title.
        if (mRowViewModel != null) {
            LiveData<String> name = mRowViewModel.getName();
            updateLiveDataRegistration(1, name);
            this.title.setText(name.getValue());
            return;
        }
        // With no view model, the title slot is unregistered and the text cleared.
        ObservableField<String> title = mViewModel == null ? null : mViewModel.getTitle();
        updateRegistration(0, title);
        this.title.setText(title == null ? null : title.get());
    }
}
