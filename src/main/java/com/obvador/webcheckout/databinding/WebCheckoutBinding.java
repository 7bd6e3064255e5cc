/*
 * Holds the typed views of the web checkout screen (a progress bar, an error screen and a web view
 * layout) and the bindable view model slot that a concrete subclass fills and observes. The
 * constructor only stores the views it is given. Binding values to them happens in the subclass.
 */
package com.obvador.webcheckout.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel;
import com.obvador.platform.view.webview.layout.ui.PoqWebViewLayout;

public abstract class WebCheckoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ErrorScreen errorScreen;
    @NonNull
    public final PoqWebViewLayout webViewLayout;

    @Bindable
    protected WebCheckoutViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The three views
     * arrive already located by the subclass.
     */
    protected WebCheckoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ProgressBar progressBar, ErrorScreen errorScreen, PoqWebViewLayout webViewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.errorScreen = errorScreen;
        this.webViewLayout = webViewLayout;
    }
}
