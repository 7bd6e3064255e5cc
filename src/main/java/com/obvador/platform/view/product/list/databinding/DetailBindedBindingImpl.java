/*
 * Connects the detail_binded layout, a LinearLayout root with an apply button, to a
 * MultiSelectionViewModel. setViewModel, or setVariable with BR.viewModel, stores the view model,
 * marks it dirty and requests a rebind. executeBindings later clears the dirty bits and points the
 * button's click listener at the current view model's applyFilters. No property of the view model
 * is observed, so only replacing the view model changes the listener.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModel;
import com.obvador.platform.view.product.list.BR;

/**
 * Binds the multi-selection detail screen to its MultiSelectionViewModel: the apply button applies the values picked.
 */
public class DetailBindedBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final Button mApplyFilters;
    private MultiSelectionViewModel mViewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public DetailBindedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the screen at 0 and the apply button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DetailBindedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.mLayout = (LinearLayout) bindings[0];
        // The layout tag on the root has served its purpose once this class is chosen. setRootTag
        // below then links the root view to this binding.
        this.mLayout.setTag(null);
        this.mApplyFilters = (Button) bindings[1];
        this.mApplyFilters.setTag(null);
        setRootTag(root);
        // The binding starts with a full rebind pending, so the first executeBindings sets the
        // listener even if no view model was given, in which case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 rather than OR-ing it in, which replaces any pending bits. 0x2
            // alone still passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, which tells the caller that this binding did not
        // take the variable.
        if (BR.viewModel == variableId) {
            setViewModel((MultiSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MultiSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setViewModel that arrives during a
        // bind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MultiSelectionViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setViewModel(vm) the flags are 0x1, which passes the 0x3 mask,
            // and a click calls vm.applyFilters(). With a null view model the listener is removed.
            // The lambda captures the view model of this pass, not the field.
            this.mApplyFilters.setOnClickListener(viewModel == null ? null : v -> viewModel.applyFilters());
        }
    }
}
