package com.obvador.app.platform.presentation.main.stories.view

import android.content.Context
import android.util.AttributeSet
import com.obvador.app.platform.view.common.ProgressImageView

/**
 * The image of a story in the home stories carousel.
 */
open class StoriesCarouselItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressImageView(context, attrs)
