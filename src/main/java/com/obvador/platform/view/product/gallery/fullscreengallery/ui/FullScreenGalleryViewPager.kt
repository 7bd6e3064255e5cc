/*
 * Abstract view pager for the full screen gallery that can resolve Koin dependencies; subclasses
 * attach their adapter in setupAdapter and receive image URLs through setSource.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import org.koin.core.component.KoinComponent

/**
 * Base for full screen gallery view pager.
 */
abstract class FullScreenGalleryViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs), KoinComponent {

    abstract fun setupAdapter()
    abstract fun setSource(imageUrls: List<String>?)
}
