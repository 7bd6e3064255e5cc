/*
 * Holds the WishlistCountViewModelContract handed to the count header's layout, with no views or
 * observable fields bound, so invalidating and executing do nothing and no binding is ever
 * pending.
 */
package com.obvador.platform.view.wishlistv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.wishlistv3.BR;
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistCountViewModelContract;

/**
 * Binds the wishlist's count header to its WishlistCountViewModelContract; DeleteAllViewHolder sets its delete-all
 * button's action itself, so no view of the layout is bound.
 */
public class NumberOfItemsLayoutBindingImpl extends ViewDataBinding {

    private WishlistCountViewModelContract mViewModel;

    public NumberOfItemsLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields to register, matching the onFieldChange that always answers
        // false.
        super(bindingComponent, root, 0);
        // Clears the layout tag that the mapper checked before building this binding.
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
        // Any other variable id is refused with false; a viewModel of another type fails the cast.
        if (BR.viewModel != variableId) {
            return false;
        }
        mViewModel = (WishlistCountViewModelContract) variable;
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
