/*
 * Acts as a function that looks up the gallery pager in the given gallery view by id; every call
 * repeats the lookup.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.platform.view.product.detail.ProductDetailIds

/**
 * Provides GalleryViewPager looked up by identifier
 */
internal class GalleryPagerFinder(
    private val view: PoqProductGalleryView
) : () -> GalleryViewPager {

    override fun invoke() =
        view.findViewById<GalleryViewPager>(ProductDetailIds.PRODUCT_GALLERY_PAGER)
}
