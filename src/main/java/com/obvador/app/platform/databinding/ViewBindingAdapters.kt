@file:JvmName("ViewBindingAdapters")

package com.obvador.app.platform.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.platform.core.ui.ImageLoader
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Shows the view, or takes it out of the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view only while [show] holds.
 */
fun View.showIf(show: Boolean) = setVisible(show)

/**
 * Shows the placeholder and runs its shimmer while [loading]; stops and hides it after.
 */
fun ShimmerFrameLayout.setLoading(loading: Boolean) {
    setVisible(loading)
    if (loading) startShimmer() else stopShimmer()
}

/**
 * Loads [url] into the image through the app's [ImageLoader], with the loader's options.
 */
@JvmOverloads
fun loadImage(
    view: ImageView,
    url: String?,
    placeholder: Drawable? = null,
    setPlaceholder: Boolean? = null,
    shimmerPlaceholder: Boolean? = null,
    animate: Boolean? = null,
    diskStrategy: DiskCacheStrategy? = null,
    circleCrop: Boolean? = null,
    imageReady: (() -> Unit)? = null
) = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java, named("Platform${ImageLoader::class.java.name}"))
    .loadUrl(view, url, placeholder, setPlaceholder, shimmerPlaceholder, animate, diskStrategy, circleCrop, imageReady)

/**
 * Loads [url] into a progress image view, which shows its own progress while it loads; the
 * loader's options are those of [loadImage] and the view takes the image as it comes.
 */
@Suppress("UNUSED_PARAMETER")
fun bindImage(
    view: ProgressImageView,
    url: String?,
    placeholder: Drawable?,
    setPlaceholder: Boolean?,
    shimmerPlaceholder: Boolean?,
    animate: Boolean?,
    diskStrategy: DiskCacheStrategy?,
    circleCrop: Boolean?,
    imageReady: (() -> Unit)?
) = view.setImage(url)
