/*
 * Holds one image URL in LiveData whose value is set at construction, so observers get it at once.
 */
package com.obvador.platform.view.product.gallery.productgallery.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Implementation of [ImageUrlSource].
 */
internal class ImageUrlViewModel(imageUrl: String) : ImageUrlSource {

    override val imageUrl: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = imageUrl
    }
}
