/*
 * Inflates the shimmer wish list layout, resolved through resolveResourceId, into itself when
 * constructed.
 */
package com.obvador.platform.view.wishlist.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.wishlist.WishlistViewIds

class ShimmerWishlistView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    init {
        inflate(context, resources.resolveResourceId(WishlistViewIds.shimmer_wish_list_view), this)
    }
}
