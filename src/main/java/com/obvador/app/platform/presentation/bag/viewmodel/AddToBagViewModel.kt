/*
 * Contract for a view model that routes a product toward the bag: report it unavailable, ask the
 * user for a size, or add it directly.
 */
package com.obvador.app.platform.presentation.bag.viewmodel

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface AddToBagViewModel : BaseViewModelContract {

    fun observeProductNotAvailable(): Observable<Unit>
    fun observeShowSizeSelector(): Observable<Product>
    fun addToBag(product: Product, screenName: String)
    fun getAddToBagWithSelectedSizeViewModel(): AddToBagWithSelectedSizeViewModel
}
