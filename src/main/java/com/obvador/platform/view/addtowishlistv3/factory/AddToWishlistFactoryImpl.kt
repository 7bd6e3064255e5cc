/*
 * Builds the two wishlist icons by tinting fixed drawables with fixed colors, the active and
 * inactive icons each pairing their own icon and style constants.
 */
package com.obvador.platform.view.addtowishlistv3.factory

import android.content.Context
import android.graphics.drawable.Drawable
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.view.addtowishlistv3.AddToWishlistIcons
import com.obvador.platform.view.addtowishlistv3.AddToWishlistStyles

internal class AddToWishlistFactoryImpl : AddToWishlistFactory {

    override fun getActiveIcon(context: Context): Drawable {
        // The non-null assertion turns a null result from the tint helper into a
        // NullPointerException at the caller.
        return context.loadTintedDrawable(
            drawableId = AddToWishlistIcons.ACTIVE,
            color = AddToWishlistStyles.ACTIVE
        )!!
    }

    override fun getInactiveIcon(context: Context): Drawable {
        return context.loadTintedDrawable(
            drawableId = AddToWishlistIcons.INACTIVE,
            color = AddToWishlistStyles.INACTIVE
        )!!
    }
}
