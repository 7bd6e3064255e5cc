/*
 * Hosts the register screen by connecting an injected view model and a web view controller to the
 * inherited binding. Setup binds the view model, starts registration unless it is already
 * initialized, attaches the controller to the web view layout, then observes. A registerUrl
 * emission finishes the activity with an OK result, and each navigation event posts the bridge
 * settings. Destroy removes the bridge before the parent's teardown.
 */
package com.obvador.app.client.view.account.register.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.obvador.app.client.view.account.register.viewmodel.RegisterViewModelContract
import com.obvador.app.client.view.account.register.webview.RegisterWebViewContract
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.account.register.ui.PoqRegisterView
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Custom register view.
 */
class LiverpoolFCRegisterView : PoqRegisterView {

    private val registerWebViewController: RegisterWebViewContract by inject()
    private val customRegisterViewModel: RegisterViewModelContract by inject()
    /**
     * The navigator is resolved with the hosting fragment activity as a parameter, so this view's
     * context must belong to one.
     */
    private val navigator: AppNavigator by inject { parametersOf(context.requireFragmentActivity()) }
    private val webViewLayout: WebViewLayout by lazy { findViewById<WebViewLayout>(R.id.web_view_layout) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setupView() {
        bindViewModel()
        if (!customRegisterViewModel.isInitialized) customRegisterViewModel.startRegistration()
        // webViewLayout is looked up lazily on this first use, so the inflated layout must already
        // contain web_view_layout.
        registerWebViewController.bind(webViewLayout)
        observeViewModel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        registerWebViewController.removeBridge()
        super.onDestroy(owner)
    }

    private fun bindViewModel() {
        // Pending bindings are executed right after the variable is set so the layout reads the
        // view model at once, and the lifecycle owner then lets bound LiveData keep it updated.
        binding.setBindingVariable(11, customRegisterViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun observeViewModel() {
        // Any emission of registerUrl ends the screen, whatever its value.
        customRegisterViewModel.registerUrl.observe(context) {
            context.requireFragmentActivity().pushScreenTransition()
            // -1 is the activity's OK result code
            navigator.finishWithResult(-1)
        }
        customRegisterViewModel.navigationEvents.observe(context) {
            registerWebViewController.postBridgeSettings()
        }
    }
}
