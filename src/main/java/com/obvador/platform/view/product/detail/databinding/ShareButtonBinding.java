/*
 * Base binding for the share button layout. It exposes the ImageView and holds the ShareViewModel
 * that a subclass binds and calls on click.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.share.viewmodel.ShareViewModel;

public abstract class ShareButtonBinding extends ViewDataBinding {
@NonNull
    public final ImageView mImageView;
    /**
     * Assigned by the subclass's setViewModel and read again in onClick.
     */
    protected ShareViewModel mViewModel;
    protected ShareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mImageView
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mImageView = mImageView;
    }
}
