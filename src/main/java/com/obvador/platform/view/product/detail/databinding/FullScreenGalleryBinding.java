/*
 * Base binding for a full-screen gallery layout. It keeps public final references to the image
 * view, the full-screen pager and the page indicator, and a protected GalleryViewModel field that
 * a subclass fills and binds into those views.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.ui.view.pageindicator.PoqPageIndicator;
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel;
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.PoqFullScreenGalleryViewPager;

public abstract class FullScreenGalleryBinding extends ViewDataBinding {
@NonNull
    public final ImageView mImageView;
@NonNull
    public final PoqFullScreenGalleryViewPager mPager;
@NonNull
    public final PoqPageIndicator mIndicator;
    /**
     * Written only through the subclass's setViewModel; this base class never reads it.
     */
    protected GalleryViewModel mViewModel;
    protected FullScreenGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mImageView
        , PoqFullScreenGalleryViewPager mPager
        , PoqPageIndicator mIndicator
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mImageView = mImageView;
        this.mPager = mPager;
        this.mIndicator = mIndicator;
    }
}
