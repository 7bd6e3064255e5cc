/*
 * Base binding for the product gallery pager layout. It exposes the pager and the page indicator
 * as public final references and holds the GalleryViewModel that a subclass binds into the pager.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.core.ui.view.pageindicator.PoqPageIndicator;
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel;
import com.obvador.platform.view.product.gallery.productgallery.ui.PoqGalleryViewPager;

public abstract class GalleryPagerBinding extends ViewDataBinding {
@NonNull
    public final PoqGalleryViewPager mPager;
@NonNull
    public final PoqPageIndicator mIndicator;
    /**
     * Assigned by the subclass's setViewModel and read from there during executeBindings.
     */
    protected GalleryViewModel mViewModel;
    protected GalleryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PoqGalleryViewPager mPager
        , PoqPageIndicator mIndicator
        ) {
        super((Object) _bindingComponent, _root, _localFieldCount);
        this.mPager = mPager;
        this.mIndicator = mIndicator;
    }
}
