package com.obvador.platform.core.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The interface to load the image into an ImageView .
 */
interface ImageLoader {
    /**
     * Load the image from any type URL (http, https, ...) to an ImageView.
     *
     * @param imageView the image to load with type ImageView.
     * @param url The image url as String.
     * @param optionalPlaceholder the placeholder shown while the image loads.
     * @param setPlaceholder false to skip the placeholder.
     * @param shimmerPlaceholder true to show the shimmer.
     * @param animate true to animate the image.
     * @param diskStrategy the cache stategy.
     * @param circleCropTransform true to circular transformration.
     * @param imageReadyAction called when the load finishes or fails.
     */
    fun loadUrl(
        imageView: ImageView,
        url: String?,
        optionalPlaceholder: Drawable?,
        setPlaceholder: Boolean?,
        shimmerPlaceholder: Boolean?,
        animate: Boolean?,
        diskStrategy: DiskCacheStrategy?,
        circleCropTransform: Boolean?,
        imageReadyAction: (() -> Unit)?,
    )

    /**
     * @param view the the view with type ImageView.
     * @param resourceId the drawable image id.
     */
    fun loadResource(view: ImageView, resourceId: Int)
}
