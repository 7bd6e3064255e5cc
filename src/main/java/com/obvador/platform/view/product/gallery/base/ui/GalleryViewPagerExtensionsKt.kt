/*
 * Extension setters that move the product gallery pager or the full-screen pager to a given page.
 */
@file:JvmName("GalleryViewPagerExtensionsKt")

package com.obvador.platform.view.product.gallery.base.ui

import com.obvador.platform.view.product.gallery.fullscreengallery.ui.FullScreenGalleryViewPager
import com.obvador.platform.view.product.gallery.productgallery.ui.GalleryViewPager

fun GalleryViewPager.setGallerySelectedIndex(
    source: List<String>?,
    selectedIndex: Int?
) {
    // Both values must be non-null; source is only checked for null and not read, so the index is
    // applied as given.
    if (source != null && selectedIndex != null) {
        currentItem = selectedIndex
    }
}

fun FullScreenGalleryViewPager.setFullScreenSelectedIndex(
    source: List<String>?,
    selectedIndex: Int?
) {
    if (source != null && selectedIndex != null) {
        currentItem = selectedIndex
    }
}
