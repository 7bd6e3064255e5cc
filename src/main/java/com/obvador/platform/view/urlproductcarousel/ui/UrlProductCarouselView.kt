package com.obvador.platform.view.urlproductcarousel.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel
import org.koin.core.component.KoinComponent

/**
 * Subclasses receive their data only through setUp, after construction; KoinComponent lets them
 * inject dependencies in property initializers.
 */
abstract class UrlProductCarouselView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    /**
     * To be called every time a [PoqUrlProductCarouselView] is added to the component tree
     *
     * @param urlProductCarousel the url product carousel entity
     */
    abstract fun setUp(urlProductCarousel: UrlProductCarousel)
}
