package com.obvador.platform.core.ui.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.Navigator.Extras

/**
 * Navigates with the given directions and optional extras, only when the current destination
 * of this view's NavController has the given id.
 */
fun View.navigate(@IdRes destinationId: Int, direction: NavDirections, extras: Extras? = null) {
    Navigation.findNavController(this).navigateIfCurrent(destinationId, direction, extras)
}

/**
 * Navigates with the given directions and optional extras, only when the current destination
 * has the given id.
 */
fun NavController.navigateIfCurrent(@IdRes destinationId: Int, direction: NavDirections, extras: Extras? = null) {
    // A null current destination or a different id drops the call silently, so a repeated trigger
    // cannot navigate twice.
    currentDestination?.let {
        if (it.id == destinationId) {
            // Extras are passed only when given; otherwise the plain overload is used.
            extras?.let { navigate(direction, it) } ?: navigate(direction)
        }
    }
}
