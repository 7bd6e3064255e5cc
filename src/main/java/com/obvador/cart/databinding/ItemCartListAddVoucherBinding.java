/*
 * Keeps one text field and the voucher code LiveData in step both ways. Setting the view model, or
 * a change of the observed code, sets dirty bits and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, registers the code LiveData again, writes its value into the
 * field and attaches a watcher that copies the typed text back. Nothing is bound until a view
 * model is set.
 */
package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obvador.cart.BR;
import com.obvador.platform.view.account.inputform.ui.InputFormBindingAdaptersKt;
import com.obvador.platform.view.account.inputform.ui.PoqInputFormTextInputLayout;
import com.obvador.platform.view.checkout.cart.viewmodel.VoucherInputViewModel;

/**
 * Binding of the layout item_cart_list_add_voucher: the code field both ways with the view model's voucherCode.
 */
public class ItemCartListAddVoucherBinding extends ViewDataBinding {

    @NonNull
    public final PoqInputFormTextInputLayout codeField;
    @Nullable
    private VoucherInputViewModel viewModel;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 4; 2 marks a
     * new view model and 1 a changed code.
     */
    private long dirtyFlags = -1L;

    public ItemCartListAddVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the code field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCartListAddVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 viewModel.voucherCode.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        codeField = (PoqInputFormTextInputLayout) bindings[1];
        codeField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; this does no harm, since any nonzero
            // value rebinds everything.
            dirtyFlags = 4L;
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
            setViewModel((VoucherInputViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable VoucherInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the code
        synchronized (this) {
            // localFieldId is not checked because slot 0 is the only observed slot; returning true
            // makes the framework schedule a rebind.
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared inside the lock, so a change that arrives during binding sets
            // new bits and gets another pass.
            this.dirtyFlags = 0;
        }
        VoucherInputViewModel viewModel = this.viewModel;
        // Without a view model the bits are still cleared, so the later setViewModel, through bit
        // 2, triggers the first bind.
        if (dirtyFlags != 0 && viewModel != null) {
            // The field shows the code, and the field's text goes back into the code as it is typed.
            MutableLiveData<String> code = viewModel.getVoucherCode();
            // Registering slot 0 routes later changes of the code back through onFieldChange.
            updateLiveDataRegistration(0, code);
            InputFormBindingAdaptersKt.setInputText(codeField, code.getValue());
            InputFormBindingAdaptersKt.bindTextWatcher(codeField, null, () -> code.setValue(InputFormBindingAdaptersKt.getInputText(codeField)));
        }
    }
}
