/*
 * Sizes the gallery pager from its width and an aspect ratio read from resources, capped by
 * maxHeight. It forwards image URL lists to the adapter stored by setUp.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.platform.view.product.detail.DetailStrings
import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter

open class PoqGalleryViewPager(context: Context, attrs: AttributeSet?) :
  GalleryViewPager(context, attrs) {

  private var galleryPageAdapter: GalleryPagerAdapter? = null
  /**
   * -1 means no cap, and calculateHeight ignores any value below 1.
   */
  override var maxHeight = -1

  override fun setUp(galleryPageAdapter: GalleryPagerAdapter) {
    this.galleryPageAdapter = galleryPageAdapter
    adapter = galleryPageAdapter
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val height = calculateHeight(widthMeasureSpec)
    super.onMeasure(widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
  }

  override fun setSource(source: List<String>?) {
    // A null list leaves the current images in place, and a list passed before setUp is dropped.
    if (source != null) {
      galleryPageAdapter?.setImages(source)
    }
  }

  private fun calculateHeight(widthMeasureSpec: Int): Int {
    val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
    val ratio = resources.getString(DetailStrings.PRODUCT_IMAGE_ASPECT_RATIO).toFloat()
    val ratioHeight = (measuredWidth * ratio).toInt()

    // Example: width 1000 and ratio 1.5 give 1500. A maxHeight of 800 yields 800, while 0 or 2000
    // yields 1500.
    return if (1 <= maxHeight && maxHeight < ratioHeight) {
      maxHeight
    } else {
      ratioHeight
    }
  }
}
