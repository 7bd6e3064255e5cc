/*
 * Holds gallery state in LiveData; the selected page starts at 0, and updateGallery republishes
 * both the image list and the gallery on every call.
 */
package com.obvador.platform.view.product.gallery.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.view.product.gallery.base.model.ProductGallery

class GalleryViewModelImpl : DisposableViewModel(), GalleryViewModel {

    override val currentPage: MutableLiveData<Int> = MutableLiveData<Int>().apply { setValue(0) }
    override val productGallery = MutableLiveData<ProductGallery>()

    override val imageUrls = MutableLiveData<List<String>>()

    override fun updateGallery(productGallery: ProductGallery) {
        // List equality decides the reset: the same URLs keep the current page, while any change,
        // e.g. three images becoming four, sends it back to 0.
        if (imageUrls.getValue() != productGallery.images) {
            currentPage.setValue(0)
        }
        imageUrls.setValue(productGallery.images)
        this.productGallery.setValue(productGallery)
    }
}
