/*
 * Extends the platform product detail contract with the extra streams this product page observes:
 * web view data, error, back and navigation events, recommendation carousels, a recommended size
 * and loading state, plus a reload command.
 */
package com.obvador.app.client.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailViewContract

/**
 * Product detail view model
 */
interface ProductDetailViewModel : ProductDetailViewContract {
    val pdpWebViewData: LiveData<PdpWebViewData?>

    val errorEvent: LiveData<Unit>

    val recommendations: LiveData<List<RecommendationsCarousel>>

    val productDetail: LiveData<RecommendedSize?>

    val isLoading: LiveData<Boolean>

    /**
     * Back event live data
     */
    val backEvent: LiveData<Unit>

    /**
     * Navigation live data
     */
    val navigationEvent: LiveData<Unit>

    /**
     * Callers holding only the contract reach it through reloadAction.
     */
    fun reload()
}
