package com.obvador.navigation.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.SupportMenuInflater
import com.obvador.app.platform.MenuIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.view.base.BaseView
import com.obvador.platform.cartbadge.view.CartBadgeView

/**
 * Inflates the toolbar menu, hands the bag item's action view to the cart badge and leaves the selections to
 * the toolbar listener.
 */
class NavigationMenuView(
    private val context: Context,
    private val cartBadge: CartBadgeView,
    private val toolbarMenuListener: BaseView
) : NavigationMenu {

    override fun inflate(menu: Menu) {
        // The support inflater reads the items' app: attributes (the bag's action layout and the items' show-as-action).
        SupportMenuInflater(context).inflate(MenuIds.navigationMenu, menu)
        menu.findItem(ViewIds.cartAction)?.actionView?.let { cartBadge.setActionView(it) }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean = toolbarMenuListener.onMenuItemSelected(item)
}
