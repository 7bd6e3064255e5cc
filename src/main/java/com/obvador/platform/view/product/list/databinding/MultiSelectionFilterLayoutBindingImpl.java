/*
 * Shows a multi-selection filter's title together with a count of its picked values, kept current
 * from two LiveData of a MultiSelectionDetailViewModel. A new view model or an emission from
 * either LiveData sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits, re-registers both LiveData and hands both current values to setFilterCountText. Both
 * values are read together because the one text is built from both.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.platform.view.product.filters.adapter.viewholder.FilterCountTextKt;
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem;
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionDetailViewModel;
import com.obvador.platform.view.product.list.BR;

import java.util.List;

/**
 * Binds a multi-selection filter row to its MultiSelectionDetailViewModel: the title shows the filter's label
 * and how many of its values are picked.
 */
public class MultiSelectionFilterLayoutBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final TextView mTitle;
    private MultiSelectionDetailViewModel mViewModel;
    /**
     * Dirty bits: 0x1 title changed, 0x2 selected items changed, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MultiSelectionFilterLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the row at 0 and its title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MultiSelectionFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the title, slot 1 the selected items.
        super(bindingComponent, root, 2);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((MultiSelectionDetailViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The bit set here makes the next executeBindings re-register both slots on the new view
     * model's LiveData. The rebind is only requested here, not run.
     */
    public void setViewModel(@Nullable MultiSelectionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the selected items, matching the registration
        // order in executeBindings. For example, a new selected-items list sets 0x2. Other slots
        // or field ids return false and cause no rebind.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        MultiSelectionDetailViewModel viewModel = this.mViewModel;
        // The mask 0xf covers every bit, so a change to either LiveData, a new view model or a
        // full rebind reruns both registrations and the text. For example, bit 0x1 alone from a
        // title emission still rebuilds the count text.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, title);
            LiveData<List<UiFilterMultiSelectionItem>> selectedItems = viewModel != null ? viewModel.getSelectedItems() : null;
            updateLiveDataRegistration(1, selectedItems);
            // Either argument is null when the view model, its LiveData or that LiveData's value
            // is null.
            FilterCountTextKt.setFilterCountText(this.mTitle, selectedItems != null ? selectedItems.getValue() : null,
                title != null ? title.getValue() : null);
        }
    }
}
