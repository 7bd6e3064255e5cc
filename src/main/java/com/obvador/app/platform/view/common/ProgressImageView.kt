package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image view that loads its image from a URL. Subclasses may inflate their own layout; the first
 * image view in it shows the image.
 */
open class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    protected var inflatedView: View? = null

    val imageView: ImageView

    init {
        inflateLayout(context)
        imageView = findImageView(this) ?: ImageView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Adds the views of this image view; the base adds none, so a plain image view is added.
     */
    protected open fun inflateLayout(context: Context) = Unit

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    fun setImage(url: String?) {
        Glide.with(this).load(url).into(imageView)
    }

    /**
     * True once an image is shown.
     */
    fun isLoaded() = imageView.drawable != null

    private fun findImageView(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findImageView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
