/*
 * Adapts Glide's request callbacks into two optional lambdas: the success lambda receives the
 * loaded drawable, and the failure lambda receives nothing.
 */
package com.obvador.platform.core.ui.compose.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener.
 */
class GlideRequestListener(
    private val onSuccess: ((Drawable) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess?.invoke(resource)
        // Returning false leaves Glide to deliver the resource to the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFailure?.invoke()
        // Returning false lets Glide continue its own failure handling on the target, so the
        // callback only observes the failure.
        return false
    }
}
