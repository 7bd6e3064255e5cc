/*
 * Keeps a check box's label and checked state in step with a MultiSelectionItemViewModel's title
 * and checked LiveData. A new view model or an emission from either LiveData sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits and updates only the parts whose
 * bits are set. It re-registers each LiveData in the slot that onFieldChange maps back to that
 * bit.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionItemViewModel;
import com.obvador.platform.view.product.list.BR;

/**
 * Binds a value of the multi-selection detail screen to its MultiSelectionItemViewModel: the check box shows the
 * value's label and whether it is picked.
 */
public class MultiSelectionItemDetailLayoutBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final CheckBox mMultiSelectionCheckBox;
    private MultiSelectionItemViewModel mViewModel;
    /**
     * Dirty bits: 0x1 title changed, 0x2 checked state changed, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MultiSelectionItemDetailLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the row at 0 and its check box at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MultiSelectionItemDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the title, slot 1 the checked state.
        super(bindingComponent, root, 2);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mMultiSelectionCheckBox = (CheckBox) bindings[1];
        this.mMultiSelectionCheckBox.setTag(null);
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
            setViewModel((MultiSelectionItemViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in both masks of executeBindings, so a new view model re-registers and resets
     * both the label and the checked state.
     */
    public void setViewModel(@Nullable MultiSelectionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the title, maps to 0x1 and slot 1, the checked state, to 0x2; these are the same
        // slots executeBindings registers them in.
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
        MultiSelectionItemViewModel viewModel = this.mViewModel;
        // 0xd is 0x1, 0x4 and 0x8: the label is reset on a title emission, a new view model or a
        // full rebind, but not on 0x2 alone. For example, flags 0x2 give 0x2 & 0xd = 0, so a
        // checked-state change leaves the text untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(this.mMultiSelectionCheckBox, title != null ? title.getValue() : null);
        }
        // 0xe is 0x2, 0x4 and 0x8, so this block skips a title-only change (0x1 & 0xe = 0). When
        // the view model is replaced, both blocks run.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> isChecked = viewModel != null ? viewModel.isChecked() : null;
            updateLiveDataRegistration(1, isChecked);
            // safeUnbox turns a null Boolean, from a missing view model, LiveData or value, into
            // false, so the box is then shown unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mMultiSelectionCheckBox, safeUnbox(isChecked != null ? isChecked.getValue() : null));
        }
    }
}
