/*
 * Connects the URL product carousel to AppNavigator: links open the web screen, and product taps
 * open product detail with the "bannerProductCarousel" source.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.urlproductcarousel.navigator.UrlProductCarouselNavigator

class UrlProductCarouselNavigatorAdapter(private val navigator: AppNavigator) : UrlProductCarouselNavigator {

    override fun openUrl(context: Context?, url: String) {
        // Only the URL is given, with no title, unlike ProductNavigatorAdapter.
        navigator.goToWeb(context = context, url = url)
    }

    override fun navigateToProduct(
        context: Context?,
        productId: String,
        listingId: String,
        imageUrl: String,
        vararg sharedElements: Pair<View, String>
    ) {
        // The incoming vararg array is spread directly with *, so no list conversion is needed.
        navigator.goToNewProductDetail(
            context = context,
            productId = productId,
            listingId = listingId,
            source = "bannerProductCarousel",
            url = imageUrl,
            sharedElements = *sharedElements
        )
    }

    companion object
}
