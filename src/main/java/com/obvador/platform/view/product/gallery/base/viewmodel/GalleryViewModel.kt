/*
 * Gallery state contract: updateGallery feeds productGallery and imageUrls, which views observe,
 * while currentPage stays writable so views can store the selected page.
 */
package com.obvador.platform.view.product.gallery.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.product.gallery.base.model.ProductGallery

interface GalleryViewModel {

    fun updateGallery(productGallery: ProductGallery)

    val currentPage: MutableLiveData<Int>
    val productGallery: LiveData<ProductGallery>
    val imageUrls: LiveData<List<String>>
}
