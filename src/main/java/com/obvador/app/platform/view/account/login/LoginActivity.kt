/*
 * Shows the login screen: the activity switches to the light theme, then hands layout inflation
 * and view-model binding to the injected ContentView, and releases that binder's subscriptions
 * when it is destroyed.
 */
package com.obvador.app.platform.view.account.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.app.platform.view.base.BaseActivity
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent for this activity and sets no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    @Inject
    lateinit var viewBinder: ContentView<LoginViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, so anything reading the flag during the base class's
        // creation sees the light value.
        isLightTheme = true
        super.onCreate(savedInstanceState)
        viewBinder.refresh()
    }

    override fun onDestroy() {
        viewBinder.onRelease()
        super.onDestroy()
    }
}
