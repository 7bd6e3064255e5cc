/*
 * Contract for one carousel's view of the loader: its cards, error and loading flags, and a call
 * that selects and loads its banner.
 */
package com.obvador.platform.view.urlproductcarousel.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel

interface UrlProductCarouselState {

    val productCards: LiveData<List<ProductCard>>

    val error: LiveData<Boolean>

    val loading: LiveData<Boolean>

    fun loadProductCarousel(urlProductCarousel: UrlProductCarousel)
}
