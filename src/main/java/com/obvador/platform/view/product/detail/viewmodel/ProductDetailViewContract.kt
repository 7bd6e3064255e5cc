/*
 * Defines what the product detail screen reads from its view model. That covers read-only LiveData
 * for loading, errors, selection, add-to-cart state and store availability, plus the shared form,
 * selection and detail view models. It also includes loadProduct, with isInitialized to show that
 * a load has started.
 */
package com.obvador.platform.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIdentifiers
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.handler.SelectionHandler
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel

interface ProductDetailViewContract {
    val loading: LiveData<Boolean>
    val error: LiveData<PoqError>
    val selection: LiveData<FormSelection<ProductDetailVariant>>
    val addToCartState: LiveData<AddToCartViewDto<ProductDetailVariant>>
    val storeAvailable: LiveData<Boolean>
    val formsViewModel: FormSelectionViewModel
    val selectionHandler: SelectionHandler<ProductDetailVariant>
    val productDetailViewModel: ProductDetailViewModel

    fun loadProduct(productDetailIds: ProductDetailIdentifiers, source: String)
    /**
     * It is declared as val here, so screens can read it but not assign it, while an
     * implementation may still change it internally.
     */
    val isInitialized: Boolean
}
