/*
 * Holds a layout's ImageBannerImageView as a public final view and a protected
 * BannerContentViewModel in mViewModel for a subclass to read when binding.
 * ImageBannerLayoutBinding in this package extends it and fills both.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.main.banners.view.ImageBannerImageView;

public abstract class ImageBannerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageBannerImageView imageBanner;
    // variables
    protected com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel mViewModel;

    protected ImageBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageBannerImageView imageBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBanner = imageBanner;
    }

}
