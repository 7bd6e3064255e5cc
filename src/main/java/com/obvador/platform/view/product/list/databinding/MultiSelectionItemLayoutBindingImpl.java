/*
 * Keeps a chip's text in step with the title LiveData of a FilterItemViewModel; the chip is the
 * only mapped view. A new view model or a title emission sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, re-registers the title LiveData in slot 0 and writes
 * its current value to the chip.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.obvador.platform.view.product.filters.viewmodel.FilterItemViewModel;
import com.obvador.platform.view.product.list.BR;

/**
 * Binds a picked value of a multi-selection filter row to its FilterItemViewModel: the chip shows the value's label.
 */
public class MultiSelectionItemLayoutBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Chip mFilterChip;
    private FilterItemViewModel mViewModel;
    /**
     * Dirty bits: 0x1 title changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MultiSelectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the chip at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MultiSelectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 the title.
        super(bindingComponent, root, 1);
        this.mFilterChip = (Chip) bindings[0];
        this.mFilterChip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((FilterItemViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The rebind is requested rather than run, so the chip shows the new view model's title only
     * after the next executeBindings.
     */
    public void setViewModel(@Nullable FilterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification from slot 0, the title LiveData, counts. It sets 0x1,
        // and returning true lets the base class schedule the rebind.
        if (fieldId == BR._all && localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterItemViewModel viewModel = this.mViewModel;
        // Every bit lies in 0x7, so any change rereads the title. A null view model, LiveData or
        // value reaches the chip's text as null.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(this.mFilterChip, title != null ? title.getValue() : null);
        }
    }
}
