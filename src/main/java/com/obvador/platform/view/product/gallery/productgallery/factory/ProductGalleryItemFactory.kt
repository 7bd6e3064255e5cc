/*
 * Creates product gallery pages. Each page is a view holder that gets its own view model for its
 * URL, plus the shared navigate callback and the optional image-ready action. Subclasses can swap
 * the view model type by overriding the creation hook.
 */
package com.obvador.platform.view.product.gallery.productgallery.factory

import android.view.ViewGroup
import android.widget.ImageView
import com.obvador.platform.view.product.gallery.base.factory.GalleryItemFactory
import com.obvador.platform.view.product.gallery.base.ui.GalleryItem
import com.obvador.platform.view.product.gallery.productgallery.ui.ProductGalleryViewHolder
import com.obvador.platform.view.product.gallery.productgallery.viewmodel.ImageUrlSource
import com.obvador.platform.view.product.gallery.productgallery.viewmodel.ImageUrlViewModel

open class ProductGalleryItemFactory(
  private val navigate: (ImageView, String) -> Unit,
  private val imageReadyAction: (() -> Unit)?
) : GalleryItemFactory {

  override fun createGalleryItem(parent: ViewGroup, imageUrl: String): GalleryItem =
    ProductGalleryViewHolder(parent, createViewModel(imageUrl), navigate, imageReadyAction)

  /**
   * Called once per created item, so no two pages share a view model.
   */
  protected open fun createViewModel(imageUrl: String): ImageUrlSource =
    ImageUrlViewModel(imageUrl)
}
