package com.quatato.android.infrastructure.ui.menus

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.quatato.android.domain.functional.Action

/**
 * Adds the admin screens' action button to an options menu and switches it on and off.
 */
class MenuHelper(private val menu: Menu, @Suppress("unused") private val inflater: MenuInflater) {
    private var item: MenuItem? = null

    /** Adds the button; the returned action removes it again. */
    fun addMenuButton(onClick: (View?) -> Unit): Action {
        val added = menu.add(Menu.NONE, View.generateViewId(), Menu.NONE, android.R.string.ok).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                onClick(it.actionView)
                true
            }
        }
        item = added
        return object : Action {
            override fun apply() {
                menu.removeItem(added.itemId)
                item = null
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        item?.isEnabled = enabled
    }
}
