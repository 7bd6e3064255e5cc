/*
 * Observer for a page's image URL: each emitted URL is loaded into the image view without circular
 * cropping and also becomes the view's transition name.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.widget.ImageView
import com.obvador.app.platform.databinding.loadImage

/**
 * Loads each observed image url into the image view.
 */
internal class ImageBindingCallback(
    private val view: ImageView,
    private val imageReadyAction: (() -> Unit)?
) : (String) -> Unit {

    /**
     * Update image.
     */
    fun setImage(url: String) {
        view.loadImage(
            url,
            circular = false,
            onImageReady = imageReadyAction
        )
        // Naming the transition after the URL gives each distinct image its own shared element
        // name.
        view.transitionName = url
    }

    override fun invoke(url: String) = setImage(url)
}
