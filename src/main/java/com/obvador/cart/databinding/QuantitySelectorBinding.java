/*
 * Binds one EditText, which is the layout's root, to the view model's quantity LiveData in both
 * directions. The watcher, set once in the constructor, parses the typed text and writes it back.
 * executeBindings registers the quantity slot again and shows its value as text. Bits: 1 quantity
 * changed, 2 new view model, 4 full rebind; any set bit rebinds once a view model is present.
 */
package com.obvador.cart.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.cart.BR;
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateStoreFactory;

import kotlin.text.StringsKt;

/**
 * Binding of the quantity selector's layout (view_quantity_selector, the mapper's quantity_selector): its number
 * field shows the selector's quantity, and a quantity typed into it goes back to the selector.
 */
public class QuantitySelectorBinding extends ViewDataBinding {

    @NonNull
    public final EditText quantityField;
    @Nullable
    private CartStateStoreFactory viewModel;
    private long dirtyFlags = -1L;

    public QuantitySelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0 viewModel.quantity.
        super(bindingComponent, root, 1);
        // The root is itself the field, so no bindings array is mapped.
        quantityField = (EditText) root;
        quantityField.setTag(null);
        setRootTag(root);
        // Only a quantity other than the selector's goes back, so showing the selector's own quantity sets nothing.
        TextViewBindingAdapter.setTextWatcher(quantityField, null, null, typed -> {
            // Text that is not a whole number, such as an empty field or "-", parses to null and
            // is ignored, so clearing the field keeps the old quantity.
            Integer quantity = StringsKt.toIntOrNull(typed.toString());
            // Integer.equals compares values, so a typed 3 against a stored 3 writes nothing.
            if (viewModel != null && quantity != null && !quantity.equals(viewModel.getQuantity().getValue())) {
                viewModel.getQuantity().setValue(quantity);
            }
        }, null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, dropping pending bits; any nonzero value rebinds.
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
            setViewModel((CartStateStoreFactory) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CartStateStoreFactory viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the quantity
        synchronized (this) {
            dirtyFlags |= 1L;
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
        CartStateStoreFactory viewModel = this.viewModel;
        if (dirtyFlags != 0 && viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getQuantity());
            Integer quantity = viewModel.getQuantity().getValue();
            // When the text does change, the watcher runs, finds the parsed value equal to the
            // quantity and writes nothing back.
            TextViewBindingAdapter.setText(quantityField, quantity != null ? quantity.toString() : null);
        }
    }
}
