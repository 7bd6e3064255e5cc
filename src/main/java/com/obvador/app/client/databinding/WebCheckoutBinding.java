/*
 * Base binding for a web checkout screen. It holds non-null references to a progress bar, an error
 * screen and the web view layout, plus the WebCheckoutViewModel a subclass binds. The constructor
 * stores the views it is given after ViewDataBinding records the root and the observable-slot
 * count.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel;

public abstract class WebCheckoutBinding extends ViewDataBinding {

    /**
     * Not assigned in this class; subclasses read it when binding.
     */
    protected WebCheckoutViewModel webCheckoutViewModel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ErrorScreen errorScreen;

    @NonNull
    public final LiverpoolFCWebViewLayout webViewLayout;

    protected WebCheckoutBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
                                 ErrorScreen errorScreen, LiverpoolFCWebViewLayout webViewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.errorScreen = errorScreen;
        this.webViewLayout = webViewLayout;
    }
}
