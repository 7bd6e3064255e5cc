/*
 * Declares the views of a login form, together with the LoginViewModel they are bound to. The
 * views are username and password inputs, each paired with a TextInputLayout. A concrete subclass
 * supplies setViewModel and does the binding work.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel;

public abstract class LoginInputBinding extends ViewDataBinding  {
    @NonNull
    public final TextInputLayout usernameLayout;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    /**
     * Null until a subclass assigns it. LoginInfoCardBinding passes its own view model down
     * through setViewModel.
     */
    protected LoginViewModel mViewModel;
    
    /**
     * The parameter order (username layout, username input, password input, password layout) is
     * the order callers must use.
     */
    protected LoginInputBinding(Object bindingComponent, View root, int localFieldCount
        , TextInputLayout usernameLayout
        , EditText usernameInput
        , EditText passwordInput
        , TextInputLayout passwordLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.usernameLayout = usernameLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }
    public abstract void setViewModel(@Nullable com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel ViewModel);

}
