/*
 * Forwards the cart badge's request to open the cart straight to AppNavigator.goToCart.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.cartbadge.navigation.CartBadgeNavigation

class CartBadgeNavigator(private val navigator: AppNavigator) : CartBadgeNavigation {

    override fun goToCart(context: Context?) = navigator.goToCart(context)
}
