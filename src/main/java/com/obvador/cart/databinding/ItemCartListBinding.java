package com.obvador.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.cart.BR;
import com.obvador.platform.view.checkout.cart.ui.QuantitySelector;
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel;

/**
 * Binding of the layout item_cart_list: the row's quantity selector is given the row view model's
 * quantitySelectorViewModel.
 */
public class ItemCartListBinding extends ViewDataBinding {

    @NonNull
    public final QuantitySelector quantitySelector;
    @Nullable
    private CartItemViewModel viewModel;
    private long dirtyFlags = -1L;

    public ItemCartListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the quantity selector at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        quantitySelector = (QuantitySelector) bindings[1];
        quantitySelector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
            setViewModel((CartItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CartItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0 && viewModel != null) {
            quantitySelector.setViewModel(viewModel.getQuantitySelectorViewModel());
        }
    }
}
