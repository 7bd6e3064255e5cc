/*
 * Defines the product gallery pager contract: attach a page adapter, feed it lists of image URLs,
 * and cap its height in pixels.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter

abstract class GalleryViewPager(context: Context, attrs: AttributeSet?) :
  ViewPager(context, attrs) {

  abstract fun setUp(galleryPageAdapter: GalleryPagerAdapter)

  abstract fun setSource(source: List<String>?)

  abstract var maxHeight: Int
}
