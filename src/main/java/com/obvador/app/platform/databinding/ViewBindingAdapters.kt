@file:JvmName("ViewBindingAdapters")

package com.obvador.app.platform.databinding

import android.graphics.Color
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
 * Shows the view, or hides it and keeps its space.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Shows the view, or takes it out of the layout.
 */
fun View.setVisibility(visible: Boolean) = setVisible(visible)

/**
 * Shows the view with all it holds, or takes it out of the layout.
 */
fun View.setVisibilityAll(visible: Boolean) = setVisible(visible)

/**
 * Shows the view, or takes it out of the layout.
 */
fun View.setShown(shown: Boolean) = setVisible(shown)

/**
 * Gives the view the title that screen readers announce.
 */
fun View.setTitle(title: String?) {
    contentDescription = title
}

/**
 * Keeps the link that the view opens (its owner sets the click).
 */
fun View.setLink(link: String?) {
    tag = link
}

/**
 * Fills the view with a colour given as #RRGGBB or #AARRGGBB; none leaves it as it is.
 */
fun View.setBackgroundColor(color: String?) {
    if (!color.isNullOrEmpty()) setBackgroundColor(Color.parseColor(color))
}

/**
 * Shows the drawable resource [resId]; 0 clears the image.
 */
fun ImageView.setImageRes(resId: Int) {
    setImageResource(resId)
}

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
 * Loads the image at [url], as [loadImage] does.
 */
@JvmOverloads
fun ImageView.setImageUrl(
    url: String?,
    placeholder: Drawable? = null,
    setPlaceholder: Boolean? = null,
    isCropped: Boolean? = null,
    circular: Boolean? = null,
    useTarget: Boolean? = null,
    shimmer: Boolean? = null,
    onImageReady: (() -> Unit)? = null,
) = loadImage(url, placeholder, setPlaceholder, isCropped, circular, useTarget, shimmer, onImageReady)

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

/**
 * Shows the view when [visible], else takes it out of the layout.
 */
fun View.visibilityFromBoolean(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view, or takes it out of the layout (a badge dot while its flag is off, say).
 */
fun View.setVisibleOrGone(visible: Boolean) = visibilityFromBoolean(visible)
