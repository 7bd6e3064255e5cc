/*
 * Shows an image banner inside the cart list when an entry's custom data is a CartImageBanner.
 * Binding first stretches the image view to the screen width, keeping the height in proportion,
 * and then loads the banner URL into it.
 */
package com.obvador.app.client.view.checkout.cart.adapter.viewholder

import android.view.View
import android.widget.ImageView
import com.obvador.app.client.domain.model.CartImageBanner
import com.obvador.app.platform.databinding.loadImage
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.store.liverpoolfc.R

internal class ImageBannerViewHolder(private val view: View) : CartListViewHolderBase(view) {

    /**
     * Entries with other custom data, or a layout without the image view, leave the view
     * untouched.
     */
    override fun bind(customCartItem: CartEntry.CustomCartItem) {
        (customCartItem.customData as? CartImageBanner)?.let { model ->
            val imageView = view.findViewById<ImageView>(R.id.cart_item_list_image_view)
            if (imageView != null) {
                resizeImage(imageView, model.width, model.height)

                imageView.loadImage(
                    url = model.url,
                    useTarget = true
                )
            }
        }
    }

    // Scales the image to the screen width, keeping its aspect ratio
    private fun resizeImage(imageView: ImageView, imageWidth: Int, imageHeight: Int) {
        val screenWidth = DisplayUtils.screenWidth(view.context)
        // Integer math multiplies before dividing: a 400x200 image on a 1080-pixel screen gets
        // 200*1080/400 = 540 pixels of height.
        val imageNewHeight = imageHeight * screenWidth / imageWidth

        imageView.layoutParams.height = imageNewHeight
        imageView.layoutParams.width = screenWidth
        // Because the layoutParams fields are changed in place, this call is needed for the new
        // size to take effect.
        imageView.requestLayout()
    }
}
