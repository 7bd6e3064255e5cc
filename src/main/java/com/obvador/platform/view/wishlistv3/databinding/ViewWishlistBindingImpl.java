package com.obvador.platform.view.wishlistv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.wishlistv3.BR;
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistViewModel;

/**
 * Binds the wishlist screen to its WishlistViewModel; its list, refresh and error and empty screens are fed by
 * PoqWishlistView itself, so no view of the layout is bound.
 */
public class ViewWishlistBindingImpl extends ViewDataBinding {

    private WishlistViewModel mViewModel;

    public ViewWishlistBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        mViewModel = (WishlistViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
