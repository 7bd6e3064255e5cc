package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.view.account.register.RegisterAccountState;

/**
 * Binding of the register form's user information layout, bound to the form's state.
 */
public abstract class UserInformationBinding extends ViewDataBinding {

    // variables
    protected RegisterAccountState mViewModel;

    protected UserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RegisterAccountState viewModel);
}
