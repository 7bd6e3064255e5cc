package com.obvador.platform.view.product.gallery.productgallery.viewmodel

import androidx.lifecycle.LiveData

/**
 * Interface declaring view Model that offers access to imageUrl live data.
 */
interface ImageUrlSource {

    /**
     * [LiveData] wrapper for image URL.
     */
    val imageUrl: LiveData<String>
}
