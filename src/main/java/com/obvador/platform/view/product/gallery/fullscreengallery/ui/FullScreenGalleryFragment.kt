package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import androidx.fragment.app.Fragment

/**
 * Base for full screen gallery fragment.
 */
abstract class FullScreenGalleryFragment : Fragment()
