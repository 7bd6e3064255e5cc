/*
 * Base binding for a layout that is one WebView. It keeps that view as a public final reference
 * and has no view-model field.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
@NonNull
    public final WebView mWebView;
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView mWebView
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mWebView = mWebView;
    }
}
