/*
 * Holds the logout row's view model but never binds anything. No field is observed, there are no
 * dirty flags and executeBindings is empty, so the row's views stay as the layout defines them.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.account.account.AccountBindings;
import com.obvador.platform.view.account.account.viewmodel.AccountActionViewModel;

/**
 * Binds the account menu's logout row (layout logout) to its {@link AccountActionViewModel}, which shows nothing: the
 * row's label is fixed and its holder listens to it.
 */
public class LogoutBinding extends ViewDataBinding {

    @Nullable
    private AccountActionViewModel mViewModel;

    public LogoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed fields, and onFieldChange returns false for any call.
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (AccountBindings.viewModel == variableId) {
            // The view model is only stored, so replacing it changes nothing in the row.
            this.mViewModel = (AccountActionViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
