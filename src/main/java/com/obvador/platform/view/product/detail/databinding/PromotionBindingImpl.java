/*
 * Keeps the promotion text in step with a PromotionViewModel. setViewModel, and changes in the
 * promotion LiveData, set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags under the lock, then fetches getPromotionData, registers it in slot 0 and
 * writes its current value to the text view. The layout root is looked up only to clear its tag
 * and is not kept.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.platform.view.product.detail.BR;
import com.obvador.platform.view.product.promotion.viewmodel.PromotionViewModel;

/**
 * Binds a PromotionViewModel to the promotion layout: its text shows the promotion.
 */
public class PromotionBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mPromotionView;
    private PromotionViewModel mViewModel;
    /**
     * Dirty bits: 0x1 promotion changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PromotionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the layout's root at 0 and the promotion text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the promotion.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mPromotionView = (TextView) bindings[1];
        this.mPromotionView.setTag(null);
        setRootTag(root);
        // This replaces the -1 start flags with 0x4, so the first pass binds the text.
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
            // This is true whenever any bit is set, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((PromotionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is inside mask 0x7, so a new or null view model rebinds the text on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with BR._all sets 0x1; every other report is ignored and returns false.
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
            // The copy and the clear happen in one locked step, so a change during this pass
            // leaves fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // 0x7 covers every bit, so any pending change reads the LiveData again and rewrites the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, promotion is null: slot 0 is unregistered and the text is set to
            // null.
            LiveData<String> promotion = mViewModel != null ? mViewModel.getPromotionData() : null;
            updateLiveDataRegistration(0, promotion);
            TextViewBindingAdapter.setText(this.mPromotionView, promotion != null ? promotion.getValue() : null);
        }
    }
}
