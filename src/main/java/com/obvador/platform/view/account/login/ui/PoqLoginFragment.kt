/*
 * Inflates the login screen, makes its toolbar the host activity's action bar with a close icon,
 * and hands the rest to the embedded LoginView. The view is added as an observer of the fragment's
 * view lifecycle before its setup runs, so its lifecycle callbacks follow the view's lifetime.
 */
package com.obvador.platform.view.account.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.AccountLayouts

/**
 * The login fragment.
 */
open class PoqLoginFragment : LoginFragment() {

    /**
     * Null when the layout has no view with the login view id, in which case setup is skipped.
     */
    private var loginView: LoginView? = null

    /**
     * Setup the toolbar.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        val parentActivity = requireActivity() as AppCompatActivity
        parentActivity.setSupportActionBar(toolbar)
        parentActivity.setupToolbarWithCloseIcon()
    }

    /**
     * Creates the view of this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(AccountLayouts.poqLoginFragment, container, false).apply {
            setupToolbar(findViewById<Toolbar>(AccountIds.toolbar))
            loginView = findViewById<LoginView>(AccountIds.loginView)?.also {
                viewLifecycleOwner.lifecycle.addObserver(it)
                it.setup()
            }
        }
    }
}
