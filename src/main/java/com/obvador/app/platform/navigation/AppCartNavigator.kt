/*
 * Routes the cart screen's navigation requests to an AppNavigator. Login, primary tab and web
 * checkout pass straight through, while product detail calls fill in cart-specific defaults.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator

class AppCartNavigator(
    private val navigator: AppNavigator
) : CartNavigator {

    override fun openLogin(hostContext: Context?) {
        navigator.openLogin(hostContext)
    }

    override fun openPrimaryTab(hostContext: Context?) {
        navigator.openPrimaryTab(hostContext)
    }

    override fun openProductDetail(
        context: Context?,
        productId: String,
        listingId: String?,
        url: String?,
        sharedElements: List<Pair<View, String>>?
    ) {
        // The source is fixed to "bag" and the variant and form selections are cleared. A null
        // shared-element list becomes an empty array, so null yields a call with no shared
        // elements spread into the vararg.
        navigator.goToNewProductDetail(
            context,
            productId = productId,
            listingId = listingId,
            variantId = null,
            selectedFormIds = null,
            source = "bag",
            url = url,
            isModal = false,
            *sharedElements.orEmpty().toTypedArray()
        )
    }
    override fun openWebCheckout(context: Context?, totalAmount: Float) =
        navigator.openWebCheckout(context, totalAmount)

    companion object
}
