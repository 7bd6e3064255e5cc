/*
 * Binds one TextView, the bag count, to two LiveData of CartBadgeViewModel: its text and its
 * visibility. setViewModel or a LiveData change sets bits and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates the text, the visibility, or both, each
 * only for its own bits. It also runs with no view model, clearing the text and passing false for
 * visibility.
 */
package com.obvador.cartbadge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.cartbadge.BR;
import com.obvador.platform.cartbadge.viewmodel.CartBadgeViewModel;

/**
 * Binding of the layout toolbar_cart_action: the count text shows the view model's count while its
 * isVisible is true.
 */
public class ToolbarCartActionBinding extends ViewDataBinding {

    @NonNull
    public final TextView countView;
    @Nullable
    private CartBadgeViewModel viewModel;
    /**
     * Dirty bits: 0x1 count changed, 0x2 isVisible changed, 0x4 view model replaced, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    public ToolbarCartActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the count text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToolbarCartActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 viewModel.count, slot 1 viewModel.isVisible.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        countView = (TextView) bindings[1];
        countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks, 0xD and 0xE, so a full rebind updates the text and the
            // visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CartBadgeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CartBadgeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) of slot 0 or 1 count; anything else returns false and
        // schedules no rebind.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartBadgeViewModel viewModel = this.viewModel;
        // A null view model gives null LiveData, which unregisters both slots and clears the text.
        LiveData<String> count = viewModel != null ? viewModel.getCount() : null;
        LiveData<Boolean> isVisible = viewModel != null ? viewModel.isVisible() : null;
        // 0xD is count, new view model and full rebind: a count change (0x1) passes, while a
        // visibility change (0x2) alone does not.
        if ((dirtyFlags & 0xDL) != 0) {
            updateLiveDataRegistration(0, count);
            countView.setText(count != null ? count.getValue() : null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            updateLiveDataRegistration(1, isVisible);
            // safeUnbox turns null into false, so with no view model or no value setVisible gets
            // false.
            ViewBindingAdapters.setVisible(countView, ViewDataBinding.safeUnbox(isVisible != null ? isVisible.getValue() : null));
        }
    }
}
