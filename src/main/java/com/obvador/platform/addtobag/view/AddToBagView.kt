package com.obvador.platform.addtobag.view

import com.obvador.platform.core.ui.activityLabel
import android.app.Activity
import android.view.View
import com.obvador.addtobag.R
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.product.size.SizeSelectorListener
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.core.presentation.observable.ActionPropertyCallback
import com.obvador.platform.poqresult.PoqError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Class to handle the AddToBag business logic in a View
 *
 * @property rootView The View to be used as root of the snack bar
 * @property addToBagViewModel The ViewModel to use as a logic controller
 * @property customSnackBar The snack bar to display
 * @property sizeSelector The SizeSelector object
 * @property poqErrorToErrorStringMapper The error mapper
 * @property onAddToBagProgress Callback to indicate the progress of the add to bag process
 */
class AddToBagView(
    private val rootView: View,
    private val addToBagViewModel: AddToBagViewModel,
    private val customSnackBar: SnackBarDisplay,
    private val sizeSelector: SizeSelectorView,
    private val poqErrorToErrorStringMapper: Mapper<String, PoqError>,
    private val onAddToBagProgress: () -> Unit
) {

    /**
     * Collects every subscription made in bind so that onDestroy can release them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The same instance is passed to loadingState in registerObserver and in onDestroy, so it must
     * be created once per view.
     */
    private val resultObserver = ActionPropertyCallback({ onAddToBagProgress() })

    /**
     * Bind the view to the ViewModel
     * Binds:
     *  - Observers
     */
    fun bind() {
        // Call once per view lifetime. Each call subscribes again, and repeated calls would show
        // each snack bar several times.
        observeProductNotAvailable()
        observeSizeSelector()
        registerObserver()
        observeErrors()
        observeAddedToBag()
    }

    /**
     * Method used to destroy the view logic
     */
    fun onDestroy() {
        // Passes the same resultObserver that registerObserver handed to loadingState.
        addToBagViewModel.getAddToBagWithSelectedSizeViewModel().getLoadingState().removeOnPropertyChangedCallback(resultObserver)
        compositeDisposable.clear()
    }

    /**
     * Each error is converted to display text by poqErrorToErrorStringMapper before being shown.
     */
    private fun observeErrors() {
        addToBagViewModel.getAddToBagWithSelectedSizeViewModel()
            .observeAddToBagErrorMessage()
            .subscribe { customSnackBar.showShortSnackBar(rootView, poqErrorToErrorStringMapper.map(it)) }
            .addTo(compositeDisposable)
    }

    private fun observeAddedToBag() {
        addToBagViewModel.getAddToBagWithSelectedSizeViewModel()
            .observeProductAddedToBagSuccess()
            .subscribe { customSnackBar.showShortSnackBar(rootView, rootView.resources.getString(R.string.message_added_to_bag)) }
            .addTo(compositeDisposable)
    }

    private fun observeProductNotAvailable() {
        addToBagViewModel.observeProductNotAvailable()
            .subscribe { customSnackBar.showShortSnackBar(rootView, rootView.resources.getString(R.string.message_product_not_available)) }
            .addTo(compositeDisposable)
    }

    private fun observeSizeSelector() {
        addToBagViewModel.observeShowSizeSelector()
            .subscribe { showSizeSelector(it) }
            .addTo(compositeDisposable)
    }

    /**
     * The listener keeps the product that opened the selector, so the chosen size is always paired
     * with that product.
     */
    private fun showSizeSelector(product: Product) {
        sizeSelector.showSizeSelector(
            sizes = product.productSizes,
            sizeSelectorListener = object : SizeSelectorListener {

                override fun onSizeSelected(size: Int) {
                    addToBagWithSize(product, size)
                }
            }
        )
    }

    /**
     * rootView's context must be an Activity, or this cast throws ClassCastException. The activity
     * label is sent with the request.
     */
    private fun addToBagWithSize(product: Product, size: Int) {
        addToBagViewModel.getAddToBagWithSelectedSizeViewModel().addToBagWithSize(
            product,
            size,
            (rootView.context as Activity).activityLabel
        )
    }

    private fun registerObserver() {
        addToBagViewModel.getAddToBagWithSelectedSizeViewModel().getLoadingState().addOnPropertyChangedCallback(resultObserver)
    }
}
