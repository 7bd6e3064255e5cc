/*
 * Adds a setup helper that forwards a non-null gallery to setUp and ignores null.
 */
@file:JvmName("ProductGalleryViewKt")

package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.platform.view.product.gallery.base.model.ProductGallery

fun ProductGalleryView.setUpProductGallery(gallery: ProductGallery?) {
    gallery?.run {
        setUp(this)
    }
}
