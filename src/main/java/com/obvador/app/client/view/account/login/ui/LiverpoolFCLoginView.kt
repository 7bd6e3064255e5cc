/*
 * Extends the platform login view with app behavior. On a login success it runs a screen
 * transition and asks the navigator to finish with an OK result, and the forgot-password button
 * opens a web page. setup registers the success observer before the base setup runs, then wires
 * the button and loads the custom account message. onDestroy clears the custom account before the
 * base teardown. The navigator is resolved through Koin with the hosting fragment activity.
 */
package com.obvador.app.client.view.account.login.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvador.app.client.view.account.login.viewmodel.LoginViewModel
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.account.login.ui.PoqLoginView
import com.obvador.platform.view.account.settings.AccountSettingsHolder
import com.store.liverpoolfc.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LiverpoolFCLoginView(
    context: Context,
    attrs: AttributeSet?
) : PoqLoginView(context, attrs), DefaultLifecycleObserver {
    /**
     * Lazy, so the hosting activity is looked up only when the navigator is first used, not while
     * the view is constructed.
     */
    private val navigatorLazy: Lazy<AppNavigator> = inject { parametersOf(this.context.requireFragmentActivity()) }
    private val navigator: AppNavigator by navigatorLazy

    /**
     * The view model must be a LoginViewModel, or the casts here and in onDestroy throw
     * ClassCastException.
     */
    override fun setup() {
        observeLoginResult()
        super.setup()
        setupForgotPasswordButton()
        (loginViewModel as LoginViewModel).loadCustomAccountMessage()
    }

    /**
     * On a successful login, runs the screen transition and closes the screen with an OK result
     */
    private fun observeLoginResult() {
        loginViewModel.loginSuccess
            .observe(context) {
                context
                    .requireFragmentActivity()
                    .pushScreenTransition()
                navigator.finishWithResult(Activity.RESULT_OK)
            }
    }

    private fun setupForgotPasswordButton() {
        binding.root.findViewById<View>(R.id.forgot_password)
            .setOnClickListener {
                // The URL is read from the account settings factory on each click, not captured
                // when the button is wired.
                navigator.goToWeb(
                    context,
                    AccountSettingsHolder.factory().forgotPasswordUrl,
                    context.getString(R.string.forgotten_password_title)
                )
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (loginViewModel as LoginViewModel).clearCustomAccount()
        super.onDestroy(owner)
    }
}
