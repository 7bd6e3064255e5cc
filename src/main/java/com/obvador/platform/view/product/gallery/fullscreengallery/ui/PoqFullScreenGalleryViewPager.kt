/*
 * Pager for full screen images that stops paging while the current image is zoomed. Both touch
 * handlers consult isNotZoomed, which reads the scale of the current page's PhotoView, and hand
 * events to ViewPager only near scale 1. The adapter comes lazily from Koin under a named
 * qualifier.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

/**
 * Default implementation of the full screen gallery view pager.
 */
open class PoqFullScreenGalleryViewPager(context: Context, attrs: AttributeSet?) : FullScreenGalleryViewPager(context, attrs) {
    private val galleryPageAdapter: GalleryPagerAdapter by lazy(
        KoinPlatformTools.defaultLazyMode(),
        GalleryPageAdapterProvider(this, named("GalleryPageAdapterFullScreenName")) { parametersOf(this) }
    )

    private fun isNotZoomed(): Boolean {
        val viewWithTag = findViewWithTag<View>(currentItem)
        val parent = viewWithTag?.parent as? ViewGroup
        val zoom = parent?.findViewById<PhotoView>(ProductDetailIds.FULL_SCREEN_IMAGE_VIEW)?.scale ?: 1.0f
        // Below 1.1 counts as unzoomed, e.g. 1.05 still pages while 1.5 leaves touches to the
        // PhotoView; a missing page or PhotoView defaults to 1.0 and allows paging.
        return zoom < 1.1f
    }

    override fun setupAdapter() {
        adapter = galleryPageAdapter
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            if (isNotZoomed()) {
                super.onInterceptTouchEvent(event)
            } else {
                false
            }
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?) = if (isNotZoomed()) {
        super.onTouchEvent(ev)
    } else {
        false
    }

    override fun setSource(imageUrls: List<String>?) {
        // A null list leaves the adapter's current images as they are.
        imageUrls?.let {
            galleryPageAdapter.setImages(imageUrls)
        }
    }
}
