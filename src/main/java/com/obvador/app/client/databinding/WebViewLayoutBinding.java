/*
 * Abstract base for web view screen bindings, holding the error screen and the web view layout as
 * final fields. It also holds the WebViewModel that subclasses such as WebViewErrorBinding read in
 * executeBindings.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ErrorScreen errorScreen;
    @NonNull
    public final LiverpoolFCWebViewLayout webViewLayout;
    // variables
    protected WebViewModel viewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of LiveData slots a subclass
     * may register.
     */
    protected WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ErrorScreen errorScreen
            , LiverpoolFCWebViewLayout webViewLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorScreen = errorScreen;
        this.webViewLayout = webViewLayout;
    }
}
