/*
 * Pager adapter base whose whole page list is replaced through setImages().
 */
package com.obvador.platform.view.product.gallery.base.ui

import androidx.viewpager.widget.PagerAdapter

abstract class GalleryPagerAdapter : PagerAdapter() {

    abstract fun setImages(images: List<String>)
}
