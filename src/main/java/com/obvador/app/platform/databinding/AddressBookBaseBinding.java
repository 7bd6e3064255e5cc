/*
 * Holds a layout's Button and FormValidatorScrollView as public final views, plus a protected
 * AddAddressViewModel reference for a subclass to bind. The constructor passes the binding
 * component, root view and observable-field count to ViewDataBinding, then stores both views.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.view.common.FormValidatorScrollView;

public abstract class AddressBookBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final FormValidatorScrollView scrollView;
    // variables
    protected com.obvador.app.platform.presentation.addressBook.viewModel.AddAddressViewModel viewModel;

    protected AddressBookBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , FormValidatorScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scrollView = scrollView;
    }

}
