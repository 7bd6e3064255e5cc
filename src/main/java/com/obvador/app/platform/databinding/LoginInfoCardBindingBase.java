package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel;

/**
 * Base for the login card: exposes the included login input binding and holds the login view model.
 */
public abstract class LoginInfoCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final LoginInputBinding inputBinding;
    // variables
    @Nullable
    protected LoginViewModel mViewModel;

    protected LoginInfoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LoginInputBinding inputBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputBinding = inputBinding;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
