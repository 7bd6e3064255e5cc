/*
 * Abstract base for the register-account layout binding. Subclasses pass the button, the scroll
 * view and the included user information binding through the constructor, which stores them as
 * final fields. Subclasses also implement setViewModel, which holds the form state in mViewModel.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.view.account.register.RegisterAccountState;
import com.obvador.app.platform.view.common.FormValidatorScrollView;

/**
 * Base for the register-account layout: exposes its button, scroll view and the included user
 * information binding, and holds the form's state.
 */
public abstract class RegisterAccountBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final FormValidatorScrollView scrollView;
    public final UserInformationBinding userInformationBinding;
    // variables
    protected RegisterAccountState mViewModel;

    /**
     * _localFieldCount is passed on as the number of observable slots the subclass will register.
     */
    protected RegisterAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , FormValidatorScrollView scrollView
        , UserInformationBinding userInformationBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scrollView = scrollView;
        this.userInformationBinding = userInformationBinding;
    }

    public abstract void setViewModel(RegisterAccountState viewModel);
}
