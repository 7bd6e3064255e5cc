/*
 * A checkout screen that hosts a web view and drives it from a WebCheckoutViewModel resolved
 * through Koin and the Android ViewModel stores. initialize binds the inflated layout to the view
 * model and reloads it when it is not yet initialized. It then attaches the web view controller
 * whenever a checkout value arrives, and wires up URL tracking, the error screen and the dialog
 * events. Back and close requests check the view model's error state first, then the web history,
 * and otherwise show a confirmation dialog that finishes the activity. All observers are
 * registered only in initialize, and onDestroy detaches the controller.
 */
package com.obvador.platform.view.checkout.webcheckout.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.checkout.webcheckout.navigator.WebCheckoutNavigator
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel
import com.obvador.platform.view.checkout.webcheckout.webview.WebCheckoutWebView
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.obvador.webcheckout.BR
import com.obvador.webcheckout.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Default implementation of the Checkout web view
 */
@Suppress("UNCHECKED_CAST")
open class PoqWebCheckoutView(context: Context, attrs: AttributeSet?) :
    WebCheckoutView(context, attrs) {

    /**
     * View model
     */
    protected val webCheckoutViewModel: WebCheckoutViewModel by lazy {
        // Any exception moves on to the next source, including the NullPointerException from !!
        // when there is no current nav child fragment. Views sharing the same ViewModelStore get
        // the same instance back from ViewModelProvider.
        try {
            // Look up a ViewModel for the fragment, then for the activity, then in the root Koin scope.
            val fragment = context.getCurrentNavChildFragment()!!
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    WebCheckoutViewModel::class,
                    scope = fragment.getKoinScope(),
                    parameters = contextParameters(context),
                ),
                defaultCreationExtras = fragment.defaultViewModelCreationExtras,
            )[WebCheckoutViewModel::class.java as Class<ViewModel>] as WebCheckoutViewModel
        } catch (ex: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        WebCheckoutViewModel::class,
                        scope = activity.getKoinScope(),
                        parameters = contextParameters(activity),
                    ),
                    defaultCreationExtras = activity.defaultViewModelCreationExtras,
                )[WebCheckoutViewModel::class.java as Class<ViewModel>] as WebCheckoutViewModel
            } catch (ex: Exception) {
                // This last fallback takes the instance straight from the global Koin container,
                // so no fragment or activity ViewModelStore retains it.
                KoinJavaComponent.getKoin().get<WebCheckoutViewModel>(null, contextParameters(context))
            }
        }
    }

    /**
     * WebView controller
     */
    protected val webCheckoutWebViewController: WebCheckoutWebView by inject()

    /**
     * Dialog component to show information to the user
     */
    private val customDialog: DialogDisplay by inject {
        // The view's context is passed as a Koin parameter, so the dialog is built for the screen
        // that hosts this view.
        parametersOf(context)
    }

    /**
     * Presentation component to handle navigation operations
     */
    private val webCheckoutNavigator: WebCheckoutNavigator by inject {
        parametersOf(context)
    }

    /**
     * Presentation component to send analytics
     */
    private val webCheckoutTracker: CheckoutAnalytics by inject()

    /**
     * Binding object
     */
    protected val binding: ViewDataBinding = inflateBinding(R.layout.poq_web_checkout_view)

    /**
     * Web view layout
     */
    protected val webViewLayout: WebViewLayout by lazy {
        // The layout is resolved lazily, on first use, and the result is then cached for the life
        // of the view.
        findWebViewLayout()
    }

    /**
     * Rx disposable
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns true if the [webCheckoutViewModel] state had an error
     */
    private fun hasError() = webCheckoutViewModel.error.value != null

    /**
     * Observes the view model events
     */
    private fun bindObservers() {
        // A close event does not close the screen here; it only pushes the bridge settings to the
        // web page through the controller.
        webCheckoutViewModel.closeEvent.observe(context) {
            webCheckoutWebViewController.sendBridgeSettings()
        }
        webCheckoutViewModel.navigateBackEvents.observe(context) {
            webCheckoutNavigator.openWebCheckout(context)
        }
        // Only PoqError.Message results produce an error dialog; other error kinds are ignored by
        // this observer.
        webCheckoutViewModel.webCheckoutSettings.poqResultEvents.observe(context) {
            if (it is PoqError.Message) {
                customDialog.show(
                    title = resources.getString(R.string.title_error),
                    message = it.message,
                    positiveButtonText = resources.getString(R.string.action_ok),
                ) {}
            }
        }
    }

    /**
     * Shows the dialog asking to close/discard the payment process
     */
    private fun showCloseDialog() =
        customDialog.show(
            title = resources.getString(R.string.title_close_checkout),
            message = resources.getString(R.string.message_close_checkout),
            positiveButtonText = resources.getString(R.string.action_close),
            negativeButtonText = resources.getString(R.string.action_cancel),
        ) {
            // The confirm action applies the screen transition before finishing the host activity,
            // so the exit animation is set when the activity closes.
            context.requireFragmentActivity().let {
                it.pushScreenTransition()
                it.finish()
            }
        }

    /**
     * Binds the view with the ViewModel
     */
    private fun bindViewModel() {
        // executePendingBindings applies the new variable immediately instead of waiting for the
        // next frame.
        binding.setBindingVariable(BR.viewModel, webCheckoutViewModel)
        binding.executePendingBindings()
        // A lifecycle owner is required for LiveData expressions in the layout to update.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Set up the default error screen with the shared view model
     */
    private fun setupErrorScreen() {
        val screen = binding.root.findViewById<ErrorScreen>(R.id.error_screen)
        screen.apply {
            // Retry starts a reload and hides the screen; it becomes visible again only when
            // viewState emits another error.
            setButtonAction {
                webCheckoutViewModel.reload()
                visibility = View.GONE
            }
        }

        webCheckoutViewModel.viewState.poqResultLiveData.observe(screen.context) {
            showError(it, screen)
        }
    }

    /**
     * Shows the error screen, with the error message as title when there is one
     */
    private fun showError(result: PoqError, screen: ErrorScreen) {
        // For error kinds other than Message, the title set by an earlier error, or the default
        // one, is kept.
        if (result is PoqError.Message) {
            screen.setTitleText(result.message)
        }
        screen.visibility = View.VISIBLE
    }

    /**
     * Tracks the URL changes of the web view
     */
    private fun observeUrlChanges(): Unit = with(webViewLayout) {
        customWebViewClient.pageUrl.observe(this@PoqWebCheckoutView.context) {
            // When the chrome client has no page title yet, the event is tracked with an empty
            // title instead of null.
            webCheckoutTracker.trackCheckoutUrlChange(it, customWebChromeClient.title.value ?: "")
        }
    }

    /**
     * On Web Checkout back pressed callback
     */
    override fun onBackPressed() {
        // An error state takes priority: the checkout is reopened rather than walking back through
        // web history. Only when there is no history left is the close dialog shown.
        if (hasError()) {
            webCheckoutNavigator.openWebCheckout(context)
        } else if (webViewLayout.webView.canGoBack()) {
            webViewLayout.webView.goBack()
        } else {
            showCloseDialog()
        }
    }

    /**
     * On Web Checkout close requested callback
     */
    override fun onCloseRequested() {
        if (hasError()) {
            webCheckoutNavigator.openWebCheckout(context)
        } else {
            showCloseDialog()
        }
    }

    /**
     * Performs the WebView initialization
     */
    override fun initialize() {
        bindViewModel()

        // A view model kept in a fragment or activity store may already hold its data, so reload
        // runs only on the first initialization.
        if (!webCheckoutViewModel.isInitialized()) {
            webCheckoutViewModel.reload()
        }

        // Each new checkout value re-attaches the controller to the same layout.
        webCheckoutViewModel.webCheckout.observe(context) {
            webCheckoutWebViewController.attach(webViewLayout, it)
        }

        observeUrlChanges()
        setupErrorScreen()

        bindObservers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The controller is detached before the lifecycle teardown continues in the superclass.
        webCheckoutWebViewController.detach()
        disposables.dispose()
        super.onDestroy(owner)
    }
}
