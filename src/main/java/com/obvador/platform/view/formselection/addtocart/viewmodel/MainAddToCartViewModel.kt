/*
 * Declares the cart state shared by add-to-cart controls. It holds quantities per unique id, the
 * set of ids with requests in flight, success and error signals, and the pending form selection
 * along with the forms still to choose. Implementations key quantities and cartLoadings by the
 * uniqueId passed to setQuantity and addToCart.
 */
package com.obvador.platform.view.formselection.addtocart.viewmodel

import androidx.lifecycle.LiveData

import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.product.selection.domain.model.FormWithStock
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.formselection.addtocart.model.FormSelectionRequired

interface MainAddToCartViewModel {
    val quantities: LiveData<Map<String, Int>>
    val cartLoadings: LiveData<Set<String>>
    val cartSuccess: LiveData<Unit>
    val error: LiveData<PoqError>
    val formSelection: LiveData<FormSelectionRequired>
    val requiredVariants: LiveData<List<List<FormWithStock>>>

    fun setQuantity(id: String, quantity: Int)

    fun addToCart(
        uniqueId: String,
        addToCartRequest: AddToCartRequest,
        cartTrackerDTO: CartTrackerDto
    )

    fun showFormSelection(formSelectionRequired: FormSelectionRequired)

}
