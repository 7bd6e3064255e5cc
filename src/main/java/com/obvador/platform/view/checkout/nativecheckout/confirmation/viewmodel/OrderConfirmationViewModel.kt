package com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel

import com.obvador.core.presentation.viewmodel.DisposableViewModel

/**
 * The order confirmation screen's view model, as the screen takes it from its view model store.
 */
abstract class OrderConfirmationViewModel : DisposableViewModel(), ConfirmationViewModel
