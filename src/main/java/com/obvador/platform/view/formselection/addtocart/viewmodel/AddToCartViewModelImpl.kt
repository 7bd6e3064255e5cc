/*
 * Binds one add-to-cart control, identified by a unique id, to a shared MainAddToCartViewModel
 * that holds quantities and in-flight cart requests for many ids. setModel stores the dto, picks
 * the id and pushes the stock type into stockTypeViewModel, while loading and quantity read the
 * current id's entry from the shared state. submitPendingCart either adds the fully selected
 * variant or asks the shared model to show form selection, handing back addToCart as the callback
 * that resolves a variant once forms are picked. Until setModel runs, the selection is null and
 * submitting does nothing.
 */
package com.obvador.platform.view.formselection.addtocart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.obvador.platform.component.product.selection.domain.interactor.GetStockType
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.addtocart.mapper.AnalyticsEventMapper
import com.obvador.platform.view.formselection.addtocart.mapper.CartItemMapper
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.addtocart.model.FormSelectionRequired
import com.obvador.platform.view.formselection.stock.StockRepository

/**
 * Common View similar to the one found on product screen, but without all the
 * product specific visualisation that may be screen dependent this allows use to
 * outside product pages and also tracking through this view
 */
class AddToCartViewModelImpl(
    override val stockTypeViewModel: StockRepository,
    private val mainAddToCartViewModel: MainAddToCartViewModel,
    private val getStockType: GetStockType,
    private val variantToAddToCartRequestMapper: CartItemMapper,
    private val variantToCartTrackerDTOMapper: AnalyticsEventMapper
) : AddToCartViewModel {

    /**
     * Last dto given to setModel. Its currentSelection decides what submitPendingCart does.
     */
    private val selectedForm = MutableLiveData<AddToCartViewDto<*>>()
    /**
     * Starts as "", so before setModel the quantity lookup misses and yields 1, and loading is
     * false unless "" is in the loading set.
     */
    private val selectedId = MutableLiveData("")

    /**
     * Either source firing re-reads both current values into a pair, so switching the id
     * re-evaluates at once. For example, a set {"a","b"} with id "b" maps to true.
     */
    override val loading: LiveData<Boolean> =
        MediatorLiveData<Pair<Set<String>?, String?>>().also {
            it.bindCartLoadings(mainAddToCartViewModel.cartLoadings)
            it.bindCartLoadings(selectedId)
        }.map { (cartLoadings, id) ->
            cartLoadings.isCartLoadingFor(id)
        }

    /**
     * States the quantity given by the user
     */
    override val quantity: LiveData<Int> =
        MediatorLiveData<Pair<Map<String, Int>?, String?>>().also {
            // Same pairing for quantities, so a map {"a" to 3} with id "b" maps to the default 1.
            it.bindQuantities(mainAddToCartViewModel.quantities)
            it.bindQuantities(selectedId)
        }.map { (quantities, id) ->
            quantities.getQuantityOrDefault(id)
        }

    /**
     * The emitted value is ignored and both values are read fresh, which is why the generic T lets
     * one helper bind the map source and the id source alike.
     */
    private fun <T> MediatorLiveData<Pair<Map<String, Int>?, String?>>.bindQuantities(data: LiveData<T>) {
        addSource(data) {
            value = mainAddToCartViewModel.quantities.value to selectedId.value
        }
    }

    private fun <T> MediatorLiveData<Pair<Set<String>?, String?>>.bindCartLoadings(data: LiveData<T>) {
        addSource(data) { value = mainAddToCartViewModel.cartLoadings.value to selectedId.value }
    }

    /**
     * Reads the quantity from the shared map rather than from the quantity LiveData, so the value
     * is correct even when nothing observes quantity. A missing entry gives 1, and a missing
     * product gives an empty name.
     */
    private fun addVariantToCart(variant: Variant) {
        val product = selectedForm.value?.product
        val uniqueId = selectedId.value ?: ""
        val addToCartRequest = variantToAddToCartRequestMapper.toCartItem(
            mainAddToCartViewModel.quantities.value?.get(uniqueId) ?: DEFAULT_QUANTITY, variant
        )
        val productName = product?.productName ?: ""
        mainAddToCartViewModel.addToCart(
            uniqueId, addToCartRequest, variantToCartTrackerDTOMapper.toAnalyticsEvent(productName, variant)
        )
    }

    private fun Map<String, Int>?.getQuantityOrDefault(id: String?): Int =
        this?.get(id) ?: DEFAULT_QUANTITY

    /**
     * A null id or a null set both give false.
     */
    private fun Set<String>?.isCartLoadingFor(id: String?): Boolean =
        if (id != null) {
            this?.contains(id)
        } else {
            null
        } ?: false

    private fun <T : Variant> requestFormSelection(selectionRequired: FormSelection.SelectionRequired<T>) {
        // An empty list of forms left to select means nothing is shown and nothing is added.
        if (selectionRequired.formListLeftToSelect.isNotEmpty()) {
            mainAddToCartViewModel.showFormSelection(
                FormSelectionRequired(
                    selectionRequired,
                    this::addToCart
                )
            )
        }
    }

    /**
     * Posts the given id as the selected id. quantity and loading switch to it only once the
     * posted value is delivered on the main thread.
     */
    override fun removeUniqueId(uniqueId: String) {
        selectedId.postValue(uniqueId)
    }

    override fun <T : Variant> setModel(uniqueId: String?, addToCartViewDTO: AddToCartViewDto<T>) {
        // An explicit uniqueId takes precedence over the product id. This assignment uses value,
        // so it must run on the main thread.
        selectedId.value = uniqueId ?: addToCartViewDTO.product.productId

        selectedForm.value = addToCartViewDTO
        stockTypeViewModel.setStockType(
            getStockType.getStockType(
                addToCartViewDTO.currentSelection.selectedFormList,
                addToCartViewDTO.product.variants
            )
        )
    }

    override fun submitPendingCart() {
        when (val selection = selectedForm.value?.currentSelection) {
            is FormSelection.AllSelected -> addVariantToCart(selection.variant)
            is FormSelection.SelectionRequired -> requestFormSelection(selection)
            null -> Unit
        }
    }

    /**
     * This is the callback function
     */
    fun addToCart(formList: List<SelectableForm>) {
        // Acts only while the stored selection still requires forms. It picks the first possible
        // variant whose tags contain every chosen form id: chosen ids [s, red] match tags [s, red,
        // cotton]. If no variant matches, nothing is added.
        when (val selection = selectedForm.value?.currentSelection) {
            is FormSelection.SelectionRequired -> {
                val selectedIds = formList.map { it.id }
                val selectedVariant = selection.possibleVariants.firstOrNull {
                    it.tags.containsAll(selectedIds)
                }
                selectedVariant?.let { addVariantToCart(selectedVariant) }
            }
            else -> Unit
        }
    }

    private companion object {
        private const val DEFAULT_QUANTITY = 1
    }
}
