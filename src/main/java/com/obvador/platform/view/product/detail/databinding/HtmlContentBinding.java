/*
 * Base binding for a layout whose only view is a WebView. It keeps that view as a public final
 * reference and holds an HtmlContentHolder for a subclass to set.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.htmlcontent.viewmodel.HtmlContentHolder;

public abstract class HtmlContentBinding extends ViewDataBinding {
@NonNull
    public final WebView mWebView;
    protected HtmlContentHolder mViewModel;
    protected HtmlContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView mWebView
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mWebView = mWebView;
    }
}
