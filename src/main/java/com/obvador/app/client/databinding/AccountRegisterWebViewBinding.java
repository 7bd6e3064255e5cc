/*
 * Declares the binding for the account registration layout: it exposes one non-null web-view
 * layout, set after the parent constructor runs, and keeps the registration view model contract in
 * a protected field that subclasses fill in.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.account.register.viewmodel.RegisterViewModelContract;
import com.obvador.app.client.view.webview.layout.ui.LiverpoolFCWebViewLayout;

public abstract class AccountRegisterWebViewBinding extends ViewDataBinding {
	// variables
	protected RegisterViewModelContract mAccountRegisterViewModel;
	// views
	@NonNull
	public final LiverpoolFCWebViewLayout webViewLayout;


	protected AccountRegisterWebViewBinding(Object bindingComponent, View root, int localFieldCount
		, LiverpoolFCWebViewLayout webViewLayout
		) {
		super(bindingComponent, root, localFieldCount);
		this.webViewLayout = webViewLayout;
	}

}
