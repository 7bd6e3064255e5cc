package com.obvador.platform.view.checkout.cart.ui

import androidx.fragment.app.Fragment

/**
 * The bag's fragment, which holds the [CartView].
 */
abstract class CartFragment : Fragment()
