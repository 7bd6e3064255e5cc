package com.obvador.platform.view.product.gallery.di

import android.view.View
import android.widget.ImageView
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter
import com.obvador.platform.view.product.gallery.base.ui.ImageGalleryPagerAdapter
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModelImpl
import com.obvador.platform.view.product.gallery.fullscreengallery.factory.FullScreenGalleryFactory
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.GalleryViewModelProvider
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.PageTracker
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.PageTrackerImpl
import com.obvador.platform.view.product.gallery.productgallery.factory.ProductGalleryItemFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The product gallery and its full screen: the gallery view model (kept in the activity by its
 * providers, so both show one gallery and one current page), their page adapters under the names
 * their views ask for, and the full screen's page tracker.
 */
val galleryModule = module {
    factory<GalleryViewModel> { GalleryViewModelImpl() }
    factory<GalleryPagerAdapter>(named("GalleryPageAdapterName")) { (navigate: (ImageView, String) -> Unit, imageReadyAction: (() -> Unit)?) ->
        ImageGalleryPagerAdapter(ProductGalleryItemFactory(navigate, imageReadyAction))
    }
    // The full screen's fragment postpones its enter transition until its first image is ready.
    factory<GalleryPagerAdapter>(named("GalleryPageAdapterFullScreenName")) { (pager: View) ->
        ImageGalleryPagerAdapter(FullScreenGalleryFactory { pager.context.getCurrentNavChildFragment()?.startPostponedEnterTransition() })
    }
    factory<PageTracker> { (view: View) -> PageTrackerImpl(GalleryViewModelProvider(view.context).invoke(), get()) }
}
