package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obvador.core.presentation.PresentationStrings

/**
 * Image view that sets its height from its width and
 * the aspect ratio given in the resources
 */
class ProductImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) // Required for width to be set
        // Parsed on every measure; a non-numeric string throws NumberFormatException.
        val aspectRatio = context.getString(PresentationStrings.productImageViewAspectRatio)
            .toFloat()
        val width = measuredWidth
        // Example: width 400 and ratio 1.5 give height 600; fractions are truncated.
        val height = (width * aspectRatio).toInt()
        setMeasuredDimension(width, height)
    }
}
