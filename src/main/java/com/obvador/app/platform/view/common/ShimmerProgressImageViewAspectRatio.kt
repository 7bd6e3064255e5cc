/*
 * Uses the aspect-ratio shimmer layout as the content of a ProgressImageView. The inflated view is
 * attached to this view and kept in inflatedView.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obvador.core.presentation.PresentationLayouts

/**
 * [ProgressImageView] that inflates the aspect ratio shimmer image layout
 */
class ShimmerProgressImageViewAspectRatio constructor(
    context: Context,
    attrs: AttributeSet?
) : ProgressImageView(context, attrs) {

    override fun inflateLayout(context: Context) {
        inflatedView = LayoutInflater.from(context).inflate(
            PresentationLayouts.shimmerImageAspectRatio,
            this,
            true
        )
    }
}
