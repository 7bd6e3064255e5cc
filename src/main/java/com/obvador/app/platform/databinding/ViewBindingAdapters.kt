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
 * Loads the image at [url] into this view with the app's image loader: [isCropped] fills the view, cropping the
 * image; [circular] crops it to a circle; [shimmer] shows a shimmer while it loads; [onImageReady] runs once the
 * load ends. [useTarget] asks for the load to be sized to the view, as every load here is.
 */
@JvmOverloads
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    setPlaceholder: Boolean? = null,
    isCropped: Boolean? = null,
    circular: Boolean? = null,
    useTarget: Boolean? = null,
    shimmer: Boolean? = null,
    onImageReady: (() -> Unit)? = null,
) {
    if (isCropped == true) scaleType = ImageView.ScaleType.CENTER_CROP
    KoinJavaComponent.getKoin().get<ImageLoader>(named("Platform${ImageLoader::class.java.name}")).loadUrl(
        this, url, placeholder, setPlaceholder, shimmer, null, null, circular, onImageReady
    )
}

/**
 * Shows the placeholder and runs its shimmer while [loading]; stops and hides it after.
 */
fun ShimmerFrameLayout.setLoading(loading: Boolean) {
    setVisible(loading)
    if (loading) startShimmer() else stopShimmer()
}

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
