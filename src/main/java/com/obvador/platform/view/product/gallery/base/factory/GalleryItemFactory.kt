/*
 * Creates the gallery page for one image URL, given the pager container as parent.
 */
package com.obvador.platform.view.product.gallery.base.factory

import android.view.ViewGroup
import com.obvador.platform.view.product.gallery.base.ui.GalleryItem

interface GalleryItemFactory {

    fun createGalleryItem(
        parent: ViewGroup,
        imageUrl: String
    ): GalleryItem
}
