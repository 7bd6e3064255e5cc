package com.obvador.platform.cartbadge.navigation

import android.content.Context

/**
 * Opens the bag when its badge is tapped.
 */
interface CartBadgeNavigation {

    fun goToCart(context: Context?)
}
