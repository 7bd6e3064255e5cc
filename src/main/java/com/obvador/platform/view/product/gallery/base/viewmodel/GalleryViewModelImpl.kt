package com.obvador.platform.view.product.gallery.base.viewmodel

import androidx.lifecycle.MutableLiveData as h0
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.view.product.gallery.base.model.ProductGallery

class GalleryViewModelImpl : DisposableViewModel(), GalleryViewModel {

    override val currentPage: h0<Int> = h0<Int>().apply { setValue(0) }
    override val productGallery = h0<ProductGallery>()

    override val imageUrls = h0<List<String>>()

    override fun updateGallery(productGallery: ProductGallery) {
        // Only a list unequal, by List equality, to the value read from imageUrls sends 0 to
        // currentPage, so an equal gallery keeps the shown page.
        if (imageUrls.getValue() != productGallery.images) {
            currentPage.setValue(0)
        }
        imageUrls.setValue(productGallery.images)
        this.productGallery.setValue(productGallery)
    }
}
