/*
 * Supplies product thumbnails as ProductThumbnailView instances, resolving the view's third
 * constructor argument from Koin on each call.
 */
package com.obvador.app.platform.view.product.plp

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.product.thumbnail.PromotionBarDisplay
import com.obvador.app.platform.view.product.thumbnail.ProductThumbnailView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gets the item from Koin
 */
class KoinThumbnailFactory : ProductThumbnailFactory, KoinComponent {
  override fun createThumbnail(context: Context, parent: ViewGroup): PromotionBarDisplay =
      ProductThumbnailView(context, parent, get())
}
