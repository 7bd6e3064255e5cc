/*
 * Base binding for the product link layout. It exposes the frame layout and the text view as
 * public final references and keeps a ProductLinkViewModel field for a subclass to set and bind.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.link.viewmodel.ProductLinkViewModel;

public abstract class ProductLinkBinding extends ViewDataBinding {
@NonNull
    public final FrameLayout mLayout;
@NonNull
    public final TextView mTextView;
    /**
     * Protected so that a subclass can assign and read it.
     */
    protected ProductLinkViewModel mViewModel;
    protected ProductLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mLayout
        , TextView mTextView
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
        this.mTextView = mTextView;
    }
}
