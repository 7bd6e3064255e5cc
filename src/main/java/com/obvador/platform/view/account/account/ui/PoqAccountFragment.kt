/*
 * Inflates the account tab's layout without attaching it and finds its AccountView. It initialises
 * that view once, as the fragment's view is created, and keeps it so that reselecting the tab
 * scrolls it to the top.
 */
package com.obvador.platform.view.account.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.AccountLayouts

/**
 * The account tab: holds the [AccountView], which loads the account menu once it is set up.
 */
open class PoqAccountFragment : BottomNavigationFragment() {

    private var accountView: AccountView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(AccountLayouts.poqAccountFragment, container, false).apply {
            // Without a view of that id, nothing is initialised and reselects do nothing.
            accountView = findViewById<AccountView>(AccountIds.accountView)?.also { it.initialize() }
        }

    override fun onReselected() {
        accountView?.scrollToTop()
    }
}
