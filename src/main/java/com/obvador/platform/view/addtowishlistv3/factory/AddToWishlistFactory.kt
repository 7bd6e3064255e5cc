/*
 * Contract for supplying the wishlist button's drawables for the wishlisted and not-wishlisted
 * states.
 */
package com.obvador.platform.view.addtowishlistv3.factory

import android.content.Context
import android.graphics.drawable.Drawable

internal interface AddToWishlistFactory {
    fun getActiveIcon(context: Context): Drawable
    fun getInactiveIcon(context: Context): Drawable
}
