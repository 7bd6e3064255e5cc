package com.obvador.platform.view.urlproductcarousel.navigator

import android.content.Context
import android.view.View
import androidx.core.util.Pair

/**
 * Context is nullable in both methods; the view passes its own context and builds sharedElements
 * from the clicked card's views.
 */
interface UrlProductCarouselNavigator {

    /**
     * Open a url
     *
     * @param context the context
     * @param url the url to navigate
     */
    fun openUrl(context: Context?, url: String)

    /**
     * Navigate to product view
     *
     * @param context the app context
     * @param productId the product identifier to be display
     * @param listingId the listing identifier to be display
     * @param imageUrl the image to render as first product image
     * @param sharedElements the shared views for transition
     */
    fun navigateToProduct(
        context: Context?,
        productId: String,
        listingId: String,
        imageUrl: String,
        vararg sharedElements: Pair<View, String>
    )
}
