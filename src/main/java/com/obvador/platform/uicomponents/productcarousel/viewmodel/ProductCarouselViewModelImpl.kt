/*
 * Keeps a single ProductCard in a MutableLiveData, and posting a card delivers it to observers of
 * the holder that getProductCard returns.
 */
package com.obvador.platform.uicomponents.productcarousel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * Implementation of [ProductCarouselViewModel].
 */
class ProductCarouselViewModelImpl : ProductCarouselViewModel {

  private val productCardData: MutableLiveData<ProductCard> = MutableLiveData()

  override fun getProductCard(): MutableLiveData<ProductCard> = productCardData

  override fun postProductCard(productCard: ProductCard) {
    // postValue may be called off the main thread, and rapid posts may deliver only the latest
    // card.
    getProductCard().postValue(productCard)
  }
}
