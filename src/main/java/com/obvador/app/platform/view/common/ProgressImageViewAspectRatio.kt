/*
 * Makes an image view's height follow its width. The ratio is read once from a string resource,
 * and each measure pass forces an exact height of width divided by that ratio.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import com.obvador.app.platform.R

/**
 * [ProgressImageView] as high as its width divided by the product image aspect ratio.
 */
open class ProgressImageViewAspectRatio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressImageView(context, attrs) {

    /**
     * Text that does not parse as a float falls back to 1f, which gives a square view.
     */
    private val aspectRatio = context.getString(R.string.product_image_view_aspect_ratio).toFloatOrNull() ?: 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored. For example, a width of 300 px with a ratio of 1.5
        // gives an exact height of 200 px.
        val height = (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
