/*
 * Hosts the full screen gallery. onCreate pauses the enter transition and sets the shared image
 * transition. onCreateView then inflates the layout, finds the gallery view, registers it with the
 * view lifecycle and initialises it, in that order.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.DetailTransitions
import com.obvador.platform.view.product.detail.ProductDetailIds

/**
 * Default implementation of the fragment that serves the full screen gallery.
 */
open class PoqFullScreenGalleryFragment : FullScreenGalleryFragment() {

    private lateinit var fullScreenGalleryView: FullScreenGalleryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition stays paused until something calls startPostponedEnterTransition.
        postponeEnterTransition()
        // Inflated from the fragment's context, which is available in onCreate because the
        // fragment is already attached.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(
            DetailTransitions.TRANSITION_CHANGE_IMAGE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(DetailLayouts.FRAGMENT_PRODUCT_DETAIL_FULL_SCREEN, container, false)
        // Must run before the next two lines, which read the lateinit field and would throw
        // UninitializedPropertyAccessException if it were unset.
        bindViews(view)
        // Registered on the view lifecycle rather than the fragment's, so the gallery view's
        // callbacks follow the creation and destruction of this view.
        viewLifecycleOwner.lifecycle.addObserver(fullScreenGalleryView)
        fullScreenGalleryView.initView()
        return view
    }

    private fun bindViews(view: View) {
        fullScreenGalleryView = view.findViewById(ProductDetailIds.FULL_SCREEN_GALLERY_VIEW)
    }
}
