/*
 * Bundles what is needed to open a product detail. context may be null, and sharedElements pairs
 * each view with a string.
 */
package com.obvador.platform.view.wishlistv3.navigator

import android.content.Context
import android.view.View
import androidx.core.util.Pair

data class NavigateToProductDetail(
  val context: Context?,
  val productId: String,
  val listingId: String?,
  val variantId: String?,
  val url: String?,
  val sharedElements: List<Pair<View, String>>,
)
