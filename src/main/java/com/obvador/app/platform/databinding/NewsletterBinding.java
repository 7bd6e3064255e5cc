package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.view.account.AccountFormViewModel;

/**
 * Binding of the register form's newsletter layout, bound to the account form.
 */
public abstract class NewsletterBinding extends ViewDataBinding {

    // variables
    protected AccountFormViewModel mViewModel;

    protected NewsletterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AccountFormViewModel viewModel);
}
