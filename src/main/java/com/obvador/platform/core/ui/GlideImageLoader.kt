/*
 * Loads images into an ImageView with Glide. loadUrl turns its nullable flags into RequestOptions,
 * and loadInto picks the request form from the url. Urls starting with http get a GlideUrl whose
 * User-Agent header has poqUserAgent appended, and other strings are loaded as they are. A
 * listener runs the optional ready action on success or failure. loadResource skips the options
 * and listener and uses Glide defaults.
 */
package com.obvador.platform.core.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.obvador.core.presentation.CoreColors

/**
 * The GlideImageLoader to load the images into Image views.
 */
class GlideImageLoader(private val poqUserAgent: String) : ImageLoader {

    /**
     * The same callback serves both outcomes, so a caller cannot tell success from failure through
     * it.
     */
    private class ImageReadyListener(private val action: (() -> Unit)?) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            action?.invoke()
            // Returning false leaves failure handling to Glide, so the error drawable is still
            // shown.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            action?.invoke()
            // Returning false lets Glide deliver the drawable to the target as usual.
            return false
        }
    }

    override fun loadUrl(
        imageView: ImageView,
        url: String?,
        optionalPlaceholder: Drawable?,
        setPlaceholder: Boolean?,
        shimmerPlaceholder: Boolean?,
        animate: Boolean?,
        diskStrategy: DiskCacheStrategy?,
        circleCropTransform: Boolean?,
        imageReadyAction: (() -> Unit)?,
    ) {
        // A null, empty or blank url does nothing at all: the view is not changed and
        // imageReadyAction is never called.
        if (!url.isNullOrBlank()) {
            loadInto(
                view = imageView,
                url = url,
                options = buildRequestOptions(
                    diskCacheStrategy = diskStrategy,
                    animate = animate,
                    shimmerPlaceholder = shimmerPlaceholder,
                    circleCropTransform = circleCropTransform,
                    setPlaceholder = setPlaceholder,
                    optionalPlaceholder = optionalPlaceholder,
                    imageView = imageView
                ),
                action = imageReadyAction
            )
        }
    }

    override fun loadResource(view: ImageView, resourceId: Int) {
        Glide.with(view).load(resourceId).into(view)
    }

    private fun loadInto(view: ImageView, url: String, options: RequestOptions, action: (() -> Unit)?) {
        val requestManager = Glide.with(view)

        val builder = if (url.startsWith("https", ignoreCase = true) || url.startsWith("http", ignoreCase = true)) {
            requestManager.load(buildGlideUrl(url))
        } else {
            requestManager.load(url)
        }.apply(options)

        // The listener is attached last, and into then starts the request bound to this view.
        setReadyListener(builder, action).into(view)
    }

    private fun setReadyListener(builder: RequestBuilder<Drawable>, action: (() -> Unit)?) =
        builder.listener(ImageReadyListener(action))

    /**
     * The lambda acts as the Headers source, so the header map is built when Glide requests the
     * headers, not when the url is created.
     */
    private fun buildGlideUrl(url: String): GlideUrl = GlideUrl(url) { buildHeaders() }

    private fun buildHeaders(): MutableMap<String, String> =
        LazyHeaders.Builder().build().headers.toMutableMap().apply {
            // The default User-Agent from LazyHeaders is kept and extended, so a default value "X"
            // becomes "X " followed by poqUserAgent.
            put("User-Agent", get("User-Agent") + " " + poqUserAgent)
        }

    /**
     * A null argument means the default: AUTOMATIC disk caching, animation left on, a placeholder
     * shown and no circle crop. A failed load shows a transparent color.
     */
    private fun buildRequestOptions(
        diskCacheStrategy: DiskCacheStrategy?,
        animate: Boolean?,
        shimmerPlaceholder: Boolean?,
        circleCropTransform: Boolean?,
        setPlaceholder: Boolean?,
        optionalPlaceholder: Drawable?,
        imageView: ImageView,
    ) =
        RequestOptions()
            .diskCacheStrategy(diskCacheStrategy ?: DiskCacheStrategy.AUTOMATIC)
            .error(android.R.color.transparent)
            .apply {
                // Only an explicit false turns animation off. These option calls change the object
                // in place, so their return values can be dropped inside apply.
                if (animate == false) {
                    dontAnimate()
                }

                // The shimmer takes priority. With shimmerPlaceholder true and setPlaceholder
                // false, the shimmer is still used and optionalPlaceholder is ignored.
                if (shimmerPlaceholder == true) {
                    applyShimmerPlaceholder(circleCropTransform = circleCropTransform)
                } else if (setPlaceholder == null || setPlaceholder) {
                    // Without a caller drawable, CoreColors.placeholder is loaded through the
                    // view's context.
                    placeholder(optionalPlaceholder ?: ContextCompat.getDrawable(
                        imageView.context, CoreColors.placeholder))
                }

                // This crops the loaded image and works separately from the placeholder choice.
                if (circleCropTransform == true) {
                    circleCrop()
                }
            }

    private fun RequestOptions.applyShimmerPlaceholder(circleCropTransform: Boolean?): RequestOptions {
        // The circle flag picks which shimmer drawable is built. Each one has a base alpha of 0.9
        // and a fully transparent highlight.
        return placeholder(
            if (circleCropTransform == true) {
                createCirclePlaceholder()
            } else {
                createShimmerPlaceholder()
            }
        )
    }

    private fun createCirclePlaceholder() =
        ShimmerDrawable().apply {
            setShimmer(
                Shimmer.AlphaHighlightBuilder()
                    .setBaseAlpha(0.9f)
                    .setHighlightAlpha(0.0f)
                    .build()
            )
        }

    private fun createShimmerPlaceholder() =
        ShimmerDrawable().apply {
            setShimmer(
                Shimmer.AlphaHighlightBuilder()
                    .setBaseAlpha(0.9f)
                    .setHighlightAlpha(0.0f)
                    .build()
            )
        }
}
