package com.obvador.platform.uicomponents.productcarousel.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * ViewModel of a product carousel.
 */
interface ProductCarouselViewModel {

  /**
   * Gets a livedata with a product.
   */
  fun getProductCard(): LiveData<ProductCard>

  /**
   * Updates a new product to be observed.
   */
  fun postProductCard(productCard: ProductCard)
}
