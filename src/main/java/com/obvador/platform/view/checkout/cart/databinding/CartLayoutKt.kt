/*
 * Binding adapter for the cart's refresh layout that decides whether the pull-to-refresh gesture
 * is allowed.
 */
@file:JvmName("CartLayoutKt")

package com.obvador.platform.view.checkout.cart.databinding

import android.view.View
import com.obvador.app.platform.view.common.PoqSwipeRefreshLayout

fun PoqSwipeRefreshLayout.setRefreshEnabled(
    loadingScreen: View,
    isLoading: Boolean,
    isEmpty: Boolean,
    isRefreshing: Boolean
) {
    // A GONE or INVISIBLE loading screen both count as hidden.
    isEnabled = loadingScreen.visibility != View.VISIBLE && !isLoading && !isEmpty
}
