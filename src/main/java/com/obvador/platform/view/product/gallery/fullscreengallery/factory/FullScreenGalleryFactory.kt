/*
 * Builds full screen gallery pages: each image URL gets its own model from createViewModel, which
 * subclasses may override, and every page gets the imageReadyAction given to the factory.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.factory

import android.view.ViewGroup
import com.obvador.platform.view.product.gallery.base.factory.GalleryItemFactory
import com.obvador.platform.view.product.gallery.base.ui.GalleryItem
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.FullScreenGalleryItem
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.ImageUrlSource
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.SingleImageViewModel

open class FullScreenGalleryFactory(private val imageReadyAction: (() -> Unit)?) : GalleryItemFactory {

    /**
     * The imageReadyAction passed here may be null; the page passes it on to its image loading.
     */
    override fun createGalleryItem(parent: ViewGroup, imageUrl: String): GalleryItem {
        return FullScreenGalleryItem(parent, createViewModel(imageUrl), imageReadyAction)
    }

    /**
     * @return [SingleImageViewModel]
     */
    protected open fun createViewModel(imageUrl: String): ImageUrlSource =
        SingleImageViewModel(imageUrl)
}
