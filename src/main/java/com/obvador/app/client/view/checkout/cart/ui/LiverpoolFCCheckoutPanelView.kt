/*
 * Extends the platform checkout panel so that tapping checkout first asks the user to confirm the
 * current country and currency. setViewModel stores the view model and attaches the click handler.
 * The dialog's confirm button refreshes that view model, and its change button closes the core
 * activity through the navigator. The country config, flag lookup and navigator are injected with
 * Koin.
 */
package com.obvador.app.client.view.checkout.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.obvador.app.client.domain.interactor.CountryFlagProvider
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.view.checkout.cart.ui.PoqCheckoutPanelView
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import com.store.liverpoolfc.R
import org.koin.core.component.inject

internal class LiverpoolFCCheckoutPanelView(context: Context, attrs: AttributeSet?) : PoqCheckoutPanelView(context, attrs) {

    /**
     * This stays null until setViewModel runs, and confirmCheckout does nothing while it is null.
     */
    private var checkoutPanelViewModel: CheckoutPanelViewModel? = null
    /**
     * Lazy: resolved on first navigateBack, which is when the activity parameter is taken from this
     * view's context.
     */
    private val navigator: AppNavigator by inject(parameters = ContextParametersProvider(this))
    private val getCurrentCountryConfig: GetCountryConfig by inject()
    private val getCountryFlag: CountryFlagProvider by inject()

    private fun navigateBack() {
        navigator.closeCoreActivity()
    }

    private fun confirmCheckout() {
        checkoutPanelViewModel?.refresh()
    }

    /**
     * The safe call leaves no listener if checkout_button is absent from the layout. Setting a
     * listener replaces any click listener already on that button.
     */
    private fun bindCheckoutButton() {
        binding
            .root
            .findViewById<Button>(R.id.checkout_button)
            ?.setOnClickListener { onCheckoutClick() }
    }

    private fun onCheckoutClick() {
        showCurrencyConfirmation()
    }

    /**
     * The config is read on every tap, so a changed country shows up in the next dialog. The
     * format argument is built as flag, name and currency, for example "<flag> Ireland (EUR)".
     */
    private fun showCurrencyConfirmation() {
        val config = getCurrentCountryConfig.invoke()
        val countryName = config.countryName
        val countryIso = config.countryIsoCode
        val currencyCode = config.currencyCode
        val flag = getCountryFlag.toFlagEmoji(countryIso)
        val confirmationMessage = context.getString(
            R.string.pdp_currency_confirmation_message,
            "$flag $countryName ($currencyCode)"
        )
        AlertDialog.Builder(context)
            .setMessage(confirmationMessage)
            .setPositiveButton(R.string.action_confirm) { _, _ -> onCurrencyConfirmed() }
            .setNegativeButton(R.string.action_change) { _, _ -> onCurrencyChangeRequested() }
            .show()
    }

    private fun onCurrencyConfirmed() {
        confirmCheckout()
    }

    private fun onCurrencyChangeRequested() {
        navigateBack()
    }

    /**
     * The click path reads checkoutPanelViewModel when the click happens. So a later setViewModel
     * call sends confirmation to the newest view model.
     */
    override fun setViewModel(checkoutPanelViewModel: CheckoutPanelViewModel) {
        this.checkoutPanelViewModel = checkoutPanelViewModel
        super.setViewModel(checkoutPanelViewModel)
        bindCheckoutButton()
    }
}
