/*
 * Shows the checkout panel by binding a CheckoutPanelViewModel and an edit-mode flag into a
 * data-binding layout. It opens an out-of-stock dialog whenever the view model's proceedEvent
 * fires. The two setters may arrive in either order: updateBinding waits until both values exist,
 * then rebinds on every later call. proceedEvent is observed once for each distinct view model
 * instance.
 */
package com.obvador.platform.view.checkout.cart.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.cart.CartValues
import com.obvador.cart.R
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import org.koin.core.component.inject

internal open class PoqCheckoutPanelView(context: Context, attrs: AttributeSet?) :
    CheckoutPanelView(context, attrs) {

    protected val binding: ViewDataBinding = inflateBinding(this, R.layout.view_checkout_panel)

    /**
     * Null means the flag has not been set yet, which keeps the binding from running with a
     * guessed value.
     */
    private var isEditModeValue: Boolean? = null
    private var viewModel: CheckoutPanelViewModel? = null
    /**
     * This holds the instance whose proceedEvent is already observed. It is compared by identity,
     * so rebinding the same model adds no second observer, while a new model gets one.
     */
    private var observedViewModel: CheckoutPanelViewModel? = null

    private val customDialog: DialogDisplay by inject(parameters = CheckoutPanelParametersProvider(this))

    override fun setIsEditMode(isEditMode: Boolean) {
        isEditModeValue = isEditMode
        updateBinding()
    }

    override fun setViewModel(checkoutPanelViewModel: CheckoutPanelViewModel) {
        this.viewModel = checkoutPanelViewModel
        updateBinding()
    }

    private fun updateBinding() {
        // The method returns early while either input is still missing.
        val isEditMode = isEditModeValue ?: return
        val checkoutPanelViewModel = viewModel ?: return
        binding.setBindingVariable(CartValues.ELEVEN_VALUE, checkoutPanelViewModel)
        binding.setBindingVariable(CartValues.FOUR_VALUE, isEditMode)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
        // If proceedEvent is null, no observer is added, yet observedViewModel is still recorded.
        // Later calls with that same instance therefore do not try again.
        if (observedViewModel !== checkoutPanelViewModel) {
            observedViewModel = checkoutPanelViewModel
            checkoutPanelViewModel.proceedEvent?.observe(context) {
                showOutOfStockDialog()
            }
        }
    }

    /**
     * The dialog has only a positive button and a null callback, so closing it triggers no further
     * action.
     */
    private fun showOutOfStockDialog() {
        customDialog.show(
            title = resources.getString(R.string.title_out_of_stock_item),
            message = resources.getString(R.string.message_out_of_stock_item),
            positiveButtonText = resources.getString(R.string.action_ok),
            callback = null
        )
    }
}
