/*
 * Holds a PriceFilterViewModel for the price filter row without binding anything from it to the
 * views. It observes no LiveData, so onFieldChange never asks for a rebind. executeBindings only
 * clears the dirty bits that setViewModel and invalidateAll set.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.filters.viewmodel.PriceFilterViewModel;
import com.obvador.platform.view.product.list.BR;

/**
 * The price filter row's binding: it holds the row's PriceFilterViewModel; the row's view holder sets the slider
 * and the price labels from it.
 */
public class PriceFilterLayoutBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    private PriceFilterViewModel mViewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PriceFilterLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the row at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PriceFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData slot is registered on this binding.
        super(bindingComponent, root, 0);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, since the constructor's
        // invalidateAll sets 0x2.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted; other ids return false. A value that is not a
        // PriceFilterViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PriceFilterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PriceFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the pass's only effect. It ends the pending state that
        // hasPendingBindings reports after setViewModel or invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
