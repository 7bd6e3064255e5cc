/*
 * Base binding for an edit-profile layout: it holds a progress bar and a web view layout as final
 * view references supplied by a subclass constructor, plus a view-model slot for subclasses to
 * fill.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.account.editprofile.viewmodel.EditProfileViewModel;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;

public abstract class AbstractEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LiverpoolFCWebViewLayout webView;

    /**
     * Null until a subclass stores a model; EditProfileBinding reads it on each rebind to find the
     * loading state.
     */
    protected EditProfileViewModel viewModel;

    protected AbstractEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ProgressBar progressBar,
                                         LiverpoolFCWebViewLayout webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
