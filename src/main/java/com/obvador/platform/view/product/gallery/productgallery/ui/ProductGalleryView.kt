/*
 * Declares the product gallery view contract: set a full gallery, show a loading image URL, and
 * cap the view's height.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.product.gallery.base.model.ProductGallery

abstract class ProductGalleryView(context: Context, attrs: AttributeSet?) :
  BasePoqFrameLayoutView(context, attrs) {

  abstract fun setUp(productGallery: ProductGallery)

  abstract fun setLoading(imageUrl: String?)

  abstract fun setMaxHeight(maxHeight: Int)
}
