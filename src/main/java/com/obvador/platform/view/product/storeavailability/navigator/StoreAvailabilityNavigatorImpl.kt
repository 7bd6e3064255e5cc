/*
 * Turns a tap on the store availability button into a request to the store availability module's
 * navigator, based on how far the variant selection has got. When every form is selected, the
 * product fields and the selected name/value pairs are packed into a StoreAvailabilityDTO and sent
 * straight away. When exactly one form is left, the add-to-cart view model is asked to show a form
 * selector, and its callback finds the matching variant and sends the same request. Nothing
 * happens if the feature check fails or if any other number of forms is left.
 */
package com.obvador.platform.view.product.storeavailability.navigator

import com.obvador.platform.core.ui.requireFragmentActivity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityDTO
import com.obvador.platform.core.extramodules.storeavailability.isStoreAvailabilityAvailable
import com.obvador.platform.view.formselection.addtocart.model.FormSelectionRequired
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.productcommon.model.UiProductDetail
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

/**
 * Implementation of the [StoreAvailabilityNavigator].
 */
class StoreAvailabilityNavigatorImpl : StoreAvailabilityNavigator, KoinComponent {

    override fun openStoreAvailability(
        supportFragmentManager: FragmentManager,
        view: View,
        productDetail: UiProductDetail,
        currentSelection: FormSelection<ProductDetailVariant>
    ) {
        // This check guards both branches, and sendStoreAvailabilityRequest repeats it because the
        // form selector callback also reaches it.
        if (isStoreAvailabilityAvailable()) {
            when (currentSelection) {
                is FormSelection.AllSelected -> {
                    // A missing variant id is sent as an empty string rather than blocking the
                    // request.
                    val variantId = productDetail.variantId.orEmpty()

                    // Each selected form becomes a (name, value) pair in list order, e.g. forms
                    // Size=M and Colour=Red give [("Size","M"), ("Colour","Red")].
                    val selected = currentSelection.selectedFormList.map {
                        it.name to it.value
                    }

                    sendStoreAvailabilityRequest(
                        view = view,
                        productDetail = productDetail,
                        variantId = variantId,
                        selected = selected
                    )
                }
                is FormSelection.SelectionRequired -> {
                    // Only a single remaining form opens the selector; any other count, including
                    // zero, leaves the tap without effect.
                    if (currentSelection.formListLeftToSelect.size == 1) {
                        showAddToCartSelection(
                            view = view,
                            current = currentSelection,
                            productDetail = productDetail
                        )
                    }
                }
            }
        }
    }

    /**
     * Open the store availability screen through the store availability module's navigator.
     *
     * @param view the view that was clicked.
     * @param productDetail the current product detail.
     * @param variantId the current variant id.
     * @param selected the current selected options.
     */
    private fun sendStoreAvailabilityRequest(
        view: View,
        productDetail: UiProductDetail,
        variantId: String,
        selected: List<Pair<String, String>>
    ) {
        if (isStoreAvailabilityAvailable()) {
            // This is the module's navigator, a different type with the same simple name as the
            // interface implemented here, so it is written out in full; it is fetched from Koin on
            // every request.
            val navigator = get<com.obvador.platform.core.extramodules.storeavailability.StoreAvailabilityNavigator>()

            // The first product image is used as imageUrl, or an empty string when the product has
            // no images.
            navigator.openStoreAvailability(
                context = view.context,
                storeAvailabilityDTO = StoreAvailabilityDTO(
                    productId = productDetail.id,
                    listingId = productDetail.listingId,
                    variantId = variantId,
                    imageUrl = productDetail.images.getOrNull(0).orEmpty(),
                    brand = productDetail.brand,
                    title = productDetail.name,
                    selectedForms = selected
                )
            )
        }
    }

    /**
     * Show the add to cart form selector with the last empty form of a selection.
     *
     * @param view the view that was clicked.
     * @param current the current selection state.
     * @param productDetail the current product detail.
     */
    private fun showAddToCartSelection(
        view: View,
        current: FormSelection.SelectionRequired<ProductDetailVariant>,
        productDetail: UiProductDetail
    ) {
        val context = view.context
        // Activity scoped view model; falls back to the root Koin scope when no activity is reachable
        val mainAddToCartViewModel = try {
            // Building the view model through the activity's ViewModelStore with a Koin factory
            // gives the instance kept for that activity; any exception thrown while doing so leads
            // to the root-scope lookup below.
            val activity = context.requireFragmentActivity()
            val viewModelClass = MainAddToCartViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val parameters = contextParameters(activity, null)
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
        } catch (exc: Exception) {
            // The fallback builds its parameters from the plain view context, because no activity
            // could be obtained.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<MainAddToCartViewModel>(MainAddToCartViewModel::class, null, contextParameters(context, null))
        }

        // The callback gets the newly chosen forms and sends the request for the first possible
        // variant whose formsIds contain all of their ids; e.g. a chosen id 7 against variants
        // with ids [3,7] and [3,8] picks the first. The request carries the earlier selections
        // plus the new ones, and if no variant matches, nothing is sent.
        mainAddToCartViewModel.showFormSelection(
            FormSelectionRequired(
                currentSelection = current,
                formSelected = { selection ->
                    val variant = current.possibleVariants
                        .firstOrNull { variant ->
                            variant.formsIds.containsAll(selection.map { it.id })
                        }

                    if (variant != null) {
                        sendStoreAvailabilityRequest(
                            view = view,
                            productDetail = productDetail,
                            variantId = variant.id,
                            selected = (current.selectedFormList + selection).map { it.name to it.value }
                        )
                    }
                }
            )
        )
    }
}
