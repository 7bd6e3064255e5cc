/*
 * Keeps the description section in step with a DescriptionSectionViewModel through a set of dirty
 * bits. Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and redoes
 * only the parts whose bits are set. The text and the section's visibility are each refreshed from
 * the current LiveData values. Each LiveData is registered again, so that later changes come back
 * through onFieldChange.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.product.description.viewmodel.DescriptionSectionViewModel;
import com.obvador.platform.view.product.detail.BR;

/**
 * Binds a DescriptionSectionViewModel to the description section: the text shows the description,
 * and the section shows only while the product has one.
 */
public class ProductDescriptionBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no views bound by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final TextView mDescriptionView;
    private DescriptionSectionViewModel mViewModel;
    /**
     * Dirty bits: 0x1 description changed, 0x2 presence changed, 0x4 view model replaced, 0x8 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ProductDescriptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the section at 0 and the description text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the description, slot 1 its presence.
        super(bindingComponent, root, 2);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mDescriptionView = (TextView) bindings[1];
        this.mDescriptionView.setTag(null);
        setRootTag(root);
        // This replaces the -1 start value with the full-rebind bit only, so the first
        // executeBindings refreshes both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here rather than ORed: pending bits are replaced by 0x8,
            // which both masks in executeBindings include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true whenever any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and leaves the binding
        // as it was.
        if (BR.viewModel == variableId) {
            setViewModel((DescriptionSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DescriptionSectionViewModel ViewModel) {
        // executeBindings reads mViewModel once into a local, so a single pass works with a single
        // view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in both masks, 0xd and 0xe. A new or null view model therefore rebinds
            // the text and the visibility, and it moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number maps straight to a bit: slot 0 sets 0x1 and slot 1 sets 0x2. Only
        // BR._all reports count, and those return true so that a rebind follows.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DescriptionSectionViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelDescription = null;
        String viewModelDescriptionGetValue = null;
        LiveData<Boolean> viewModelHasDescription = null;
        boolean viewModelHasDescriptionGetValue = false;

        // 0xd is 0x1 | 0x4 | 0x8, so the text is redone on a description change, a new view model
        // or a full rebind. For example, flags of 0x2 give 0x2 & 0xd = 0, and the text is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
            }
            // With no view model this registers null, which drops the observer of the previous
            // description LiveData.
            updateLiveDataRegistration(0, viewModelDescription);
            if (viewModelDescription != null) {
                viewModelDescriptionGetValue = viewModelDescription.getValue();
            }
            TextViewBindingAdapter.setText(this.mDescriptionView, viewModelDescriptionGetValue);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a description-only change (0x1 & 0xe = 0) leaves the
        // visibility as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelHasDescription = viewModel.hasDescription();
            }
            updateLiveDataRegistration(1, viewModelHasDescription);
            // safeUnbox turns a missing LiveData or a null value into false, so setVisible
            // receives false until the presence is known to be true.
            viewModelHasDescriptionGetValue = ViewDataBinding.safeUnbox(viewModelHasDescription != null ? viewModelHasDescription.getValue() : null);
            ViewBindingAdapters.setVisible(this.mLayout, viewModelHasDescriptionGetValue);
        }
    }
}
