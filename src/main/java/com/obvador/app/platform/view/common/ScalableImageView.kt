/*
 * Sizes an image view's height from the known pixel dimensions of its image, and lays out again
 * once both imageWidth and imageHeight are set. When maximumHeightOneScreen is on, the height is
 * capped at the nearest RecyclerView ancestor's measured height and the image is center-cropped.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Image view that scales its height according to
 * the image's width & height
 */
class ScalableImageView constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    var maximumHeightOneScreen: Boolean = false

    var imageWidth: Int? = null
        set(value) {
            field = value
            updateLayoutIfSized()
        }

    var imageHeight: Int? = null
        set(value) {
            field = value
            updateLayoutIfSized()
        }

    /**
     * A new measure is requested only when both dimensions are known, so setting just one leaves
     * the layout as it is.
     */
    private fun updateLayoutIfSized() {
        if (imageHeight != null && imageWidth != null) {
            invalidate()
            requestLayout()
        }
    }

    private fun getRecyclerViewParent(): RecyclerView? {
        var parent = parent
        // Walks up the view parent chain until it finds a RecyclerView, ending with null if there
        // is none.
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        return parent as? RecyclerView
    }

    private fun getRecyclerViewParentHeight(): Int? {
        val recyclerViewParent = getRecyclerViewParent()
        return recyclerViewParent?.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // If either dimension is null, the size from super.onMeasure stands. Multiplying before
        // dividing keeps integer precision: an 800x600 image at width 400 gives 600 * 400 / 800 =
        // 300.
        imageHeight?.let { imageHeight ->
            imageWidth?.let { imageWidth ->
                val scaledHeight = imageHeight * measuredWidth / imageWidth

                val recyclerViewParentHeight = getRecyclerViewParentHeight()

                if (recyclerViewParentHeight != null &&
                    scaledHeight > recyclerViewParentHeight &&
                    maximumHeightOneScreen
                ) {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setMeasuredDimension(measuredWidth, recyclerViewParentHeight)
                } else {
                    setMeasuredDimension(measuredWidth, scaledHeight)
                }
            }
        }
    }
}
