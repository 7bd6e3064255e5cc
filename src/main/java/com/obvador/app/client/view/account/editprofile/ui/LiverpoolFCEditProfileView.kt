/*
 * Hosts the edit-profile web page inside a data-bound view and reacts to the results of that page.
 * initView binds the injected view model first, initializes it only if it is not yet initialized,
 * then attaches the web view controller to the layout whenever a cookie list arrives, and then
 * subscribes to events. A finish event opens login and shows a success snackbar; a continue event
 * resends the bridge settings. onDestroy clears the bridge before the parent's teardown.
 */
package com.obvador.app.client.view.account.editprofile.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.obvador.app.client.view.account.editprofile.viewmodel.EditProfileViewModel
import com.obvador.app.client.view.account.editprofile.webview.EditProfileWebView
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.account.editprofile.ui.PoqEditProfileView
import com.obvador.platform.view.account.navigator.AccountNavigator
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LiverpoolFCEditProfileView
constructor(context: Context, attrs: AttributeSet?) :
    PoqEditProfileView(context, attrs) {

    private val editProfileWebViewController: EditProfileWebView by inject()
    private val customEditProfileViewModel: EditProfileViewModel by inject()
    private val customSnackBar: SnackBarDisplay by inject()

    private val webViewLayout by lazy { findViewById<WebViewLayout>(R.id.web_view_layout) }
    // Resolved on first use with the hosting FragmentActivity as the injection parameter.
    private val navigator: AccountNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    private fun initBinding() {
        // 11 is the binding variable id of the view model
        binding.setBindingVariable(11, customEditProfileViewModel)
        // Flushes the pending binding now so the layout reflects the view model before the
        // lifecycle owner is set.
        binding.executePendingBindings()
        binding.setLifecycleOwner(context.lifecycleOwner)
    }

    private fun observeViewModel() {

        customEditProfileViewModel.finishEvents.observe(context) {

            val activity = context.requireFragmentActivity()
            activity.pushScreenTransition()
            // The screen transition is pushed before navigating to login.
            navigator.openLogin(context)

            val message = activity.getString(R.string.message_successful_edit_profile)
            customSnackBar.showShortSnackBar(binding.root, message)
        }

        customEditProfileViewModel.continueEvents.observe(context) {
            editProfileWebViewController.sendBridgeSettings()
        }
    }

    override fun initView() {
        initBinding()

        // Guards against re-initializing a view model that is already initialized.
        val isInitialized = customEditProfileViewModel.isInitialized()

        if (isInitialized.not()) {
            customEditProfileViewModel.initialize()
        }

        customEditProfileViewModel.cookieList.observe(context) {
            // Every emitted cookie list calls attach again on the same layout.
            editProfileWebViewController.attach(webViewLayout, it)
        }

        observeViewModel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The bridge is cleared before the parent's onDestroy runs.
        editProfileWebViewController.clearBridge()
        super.onDestroy(owner)
    }
}
