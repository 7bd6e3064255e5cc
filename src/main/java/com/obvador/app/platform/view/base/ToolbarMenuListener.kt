/*
 * Maps toolbar menu item ids to navigator calls: the Up button goes back, and the shared menu ids
 * open home, settings, account, wishlist or search.
 */
package com.obvador.app.platform.view.base

import android.view.MenuItem
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.shared.presentation.MenuItemIds

/**
 * Listener for toolbar events
 */
class ToolbarMenuListener(private val navigator: AppNavigator) : BaseView {

    /**
     * Each handled id returns true after navigating; unrecognised ids return false, marking the
     * item as not handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigator.goBack()
            true
        }
        // Two distinct home actions: backToHomeItem calls goBackToHome(null), while homeItem calls
        // goToHome(true).
        MenuItemIds.backToHomeItem -> {
            navigator.goBackToHome(null)
            true
        }
        MenuItemIds.homeItem -> {
            navigator.goToHome(true)
            true
        }
        MenuItemIds.settingsItem -> {
            navigator.goToSettings()
            true
        }
        MenuItemIds.myAccountItem -> {
            navigator.goToMyAccount()
            true
        }
        MenuItemIds.wishlistItem -> {
            navigator.goToWishlist()
            true
        }
        MenuItemIds.searchItem -> {
            navigator.goToSearch()
            true
        }
        else -> false
    }
}
