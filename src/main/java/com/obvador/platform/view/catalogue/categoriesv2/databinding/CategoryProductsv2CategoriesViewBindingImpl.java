/*
 * Tracks a single dirty bit and holds the root LinearLayout and the view model, but
 * executeBindings only clears the bit, because no view property reads the view model.
 * invalidateAll sets the bit and asks for a rebind, and the scheduled executeBindings clears it
 * again, so hasPendingBindings turns false.
 */
package com.obvador.platform.view.catalogue.categoriesv2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.catalogue.categoriesv2.BR;
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModel;

/**
 * Categories screen binding that binds no values: PoqCategoriesView finds its error screen, scroll view and list by
 * id and observes the view model itself. It keeps the view model.
 */
public class CategoryProductsv2CategoriesViewBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    private CategoriesViewModel mViewModel;
    /**
     * Starts at -1, with all bits set, so bindings read as pending until the constructor's
     * invalidateAll narrows them to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public CategoryProductsv2CategoriesViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and null include and id tables, mapBindings maps only the root, at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoryProductsv2CategoriesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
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
        if (BR.viewModel == variableId) {
            // Storing the view model needs no rebind because executeBindings reads nothing, and a
            // value of another type throws ClassCastException.
            this.mViewModel = (CategoriesViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
