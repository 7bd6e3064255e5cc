/*
 * Base binding for a product gallery item layout. It holds the single ImageView and an
 * ImageUrlSource field that a subclass assigns.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.gallery.productgallery.viewmodel.ImageUrlSource;

public abstract class ProductGalleryItemBinding extends ViewDataBinding {
@NonNull
    public final ImageView mImageView;
    protected ImageUrlSource mViewModel;
    protected ProductGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mImageView
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mImageView = mImageView;
    }
}
