/*
 * Feeds the inherited carousel's setUp with a product id taken from a Reference, plus two
 * callbacks: one that shows or collapses this view as the carousel reports having content, and one
 * that turns a tap on a post into navigation to the content details screen.
 */
package com.obvador.platform.view.product.usergeneratedcontent

import android.content.Context
import android.util.AttributeSet
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import com.obvador.platform.view.content.usergeneratedcontent.view.PoqUserGeneratedContentCarouselView
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections

/**
 * The product page's carousel of the content that users posted about the product: shown only while it has
 * content; a tap opens the content's details at the tapped post.
 */
open class ProductDetailUserGeneratedContentCarouselView(context: Context, attrs: AttributeSet?) :
    PoqUserGeneratedContentCarouselView(context, attrs) {

    /**
     * Only the id of the Reference is read; the same value keys the content request and fills both
     * ids of the details arguments.
     */
    fun setUp(productDetailIds: Reference) {
        val productId = productDetailIds.id
        // The tap callback's index becomes initialPage, so tapping the third post (index 2) opens
        // the details on page 2.
        setUp(
            productId,
            null,
            null,
            UserGeneratedContentRequest(productId = productId),
            { visible -> visibility = if (visible) VISIBLE else GONE },
            { index ->
                navigate(
                    ProductDetailIds.productDetailDestination,
                    ProductDetailFragmentDirections.toUserGeneratedContentDetails(
                        UserGeneratedContentDetailsArgs(id = productId, initialPage = index, productId = productId)
                    )
                )
            }
        )
    }
}
