package com.obvador.platform.view.checkout.cart.navigator

import android.content.Context
import android.view.View
import androidx.core.util.Pair

/**
 * Where the bag leads: the product page, the shop, the log in and the web checkout.
 */
interface CartNavigator {

    fun openLogin(hostContext: Context?)

    fun openPrimaryTab(hostContext: Context?)

    fun openProductDetail(
        context: Context?,
        productId: String,
        listingId: String?,
        url: String?,
        sharedElements: List<Pair<View, String>>?
    )

    fun openWebCheckout(context: Context?, totalAmount: Float)
}
