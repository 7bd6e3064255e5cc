/*
 * Binds an applied-voucher row: the label LiveData fills the code text, and the visibility
 * LiveData is passed to setVisible for the remove button. Bits 1 and 2 follow the two observed
 * slots, 4 marks a new view model and 8 a full rebind. executeBindings takes and clears the bits
 * and, when there is a view model, rebinds both views whichever bits are set. The button's
 * listener is set once in the constructor.
 */
package com.obvador.cart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.cart.BR;
import com.obvador.platform.view.checkout.cart.viewmodel.AppliedVoucherViewModel;

/**
 * Binding of the layout item_cart_list_applied_voucher: the applied code from the view model's voucherLabel, and
 * its remove button, shown while voucherVisible holds, which asks the view model to delete the voucher.
 */
public class ItemCartListAppliedVoucherBinding extends ViewDataBinding {

    @NonNull
    public final TextView codeView;
    @NonNull
    public final Button removeButton;
    @Nullable
    private AppliedVoucherViewModel viewModel;
    private long dirtyFlags = -1L;

    public ItemCartListAppliedVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the code at 1 and the remove button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCartListAppliedVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 voucherLabel, 1 voucherVisible.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        codeView = (TextView) bindings[1];
        codeView.setTag(null);
        removeButton = (Button) bindings[2];
        removeButton.setTag(null);
        // Reads the field at click time instead of capturing a view model, so a later setViewModel
        // takes effect without a new listener; a click with no view model does nothing.
        removeButton.setOnClickListener(view -> {
            AppliedVoucherViewModel model = this.viewModel;
            if (model != null) {
                model.deleteVoucher();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 8 replaces the pending bits, and any nonzero value rebinds
            // everything anyway.
            dirtyFlags = 8L;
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
            setViewModel((AppliedVoucherViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AppliedVoucherViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 sets bit 1 and slot 1 sets bit 2; for example, a visibility change arrives as
            // localFieldId 1 and sets 1 << 1 = 2.
            dirtyFlags |= 1L << localFieldId;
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
        AppliedVoucherViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0 && viewModel != null) {
            // Registration runs on every pass, so the LiveData of a new view model are observed in
            // place of the old ones.
            updateLiveDataRegistration(0, viewModel.getVoucherLabel());
            TextViewBindingAdapter.setText(codeView, viewModel.getVoucherLabel().getValue());
            updateLiveDataRegistration(1, viewModel.getVoucherVisible());
            // safeUnbox turns a null value into false, so while the LiveData holds no value
            // setVisible gets false.
            ViewBindingAdapters.setVisible(removeButton, ViewDataBinding.safeUnbox(viewModel.getVoucherVisible().getValue()));
        }
    }
}
