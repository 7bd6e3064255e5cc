/*
 * Contract for adding a product in a chosen size to the bag, exposing a loading flag, an error
 * stream and a success stream for the screen.
 */
package com.obvador.app.platform.presentation.bag.viewmodel

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.platform.poqresult.PoqError
import io.reactivex.Observable

interface AddToBagWithSelectedSizeViewModel {
    fun getLoadingState(): ObservableBoolean
    fun observeAddToBagErrorMessage(): Observable<PoqError>
    fun observeProductAddedToBagSuccess(): Observable<Unit>
    fun addToBagWithSize(product: Product, selectedSizeIndex: Int, screenName: String)
}
