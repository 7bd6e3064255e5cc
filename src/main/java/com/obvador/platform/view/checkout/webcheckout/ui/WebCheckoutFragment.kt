package com.obvador.platform.view.checkout.webcheckout.ui

import androidx.fragment.app.Fragment

/**
 * The web checkout's fragment, which holds the [WebCheckoutView].
 */
abstract class WebCheckoutFragment : Fragment()
