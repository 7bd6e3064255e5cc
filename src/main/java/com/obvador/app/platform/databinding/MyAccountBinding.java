/*
 * Declares the views of an account page, plus a LoginViewModel and a MessageBinding for subclasses
 * to bind. The views are a scroll view, a button, a web view, a container and an included login
 * card binding. Every view field is final and set once by the constructor.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.view.account.MyAccountPageWebView;
import com.obvador.app.platform.view.common.FormValidatorScrollView;

public abstract class MyAccountBinding extends ViewDataBinding {
    @NonNull
    public final LoginInfoCardBindingBase loginInputBinding;
    @NonNull
    public final FormValidatorScrollView scrollView;
    @NonNull
    public final Button button;
    @NonNull
    public final MyAccountPageWebView webView;
    @NonNull
    public final LinearLayout container;
    /**
     * Nothing in this class assigns these two fields, so they stay null until a subclass does.
     */
    protected LoginViewModel mLoginViewModel;
    protected MessageBinding mSystemViewModel;
    
    /**
     * The login card binding is the fourth parameter although it is the first field declared;
     * callers must follow this parameter order.
     */
    protected MyAccountBinding(Object bindingComponent, View root, int localFieldCount
        , FormValidatorScrollView scrollView
        , Button button
        , MyAccountPageWebView webView
        , LoginInfoCardBindingBase loginInputBinding
        , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.button = button;
        this.webView = webView;
        this.loginInputBinding = loginInputBinding;
        this.container = container;
    }
}
