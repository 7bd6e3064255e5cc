package com.obvador.navigation.menu

import android.view.Menu
import android.view.MenuItem

/**
 * The toolbar menu of a screen: search, account and the bag with its badge.
 */
interface NavigationMenu {

    /**
     * Inflates the toolbar menu into [menu].
     */
    fun inflate(menu: Menu)

    /**
     * @return true when the selection was handled here
     */
    fun onMenuItemSelected(item: MenuItem): Boolean
}
