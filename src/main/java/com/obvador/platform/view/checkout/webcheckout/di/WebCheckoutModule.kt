/*
 * Builds the Koin module for the web checkout screen. It registers factories for three view
 * models, the checkout web view, a web view customization hook and a settings mapper, each
 * reachable under two keys. The screen view model definition looks up the two shared view models
 * through a ViewModelProvider on the current fragment, then the activity, then the root Koin
 * container, and joins them with the domain scope from WebCheckoutDi. The web view definition
 * takes its JavaScript bridge from that domain scope, its version and integrity strings from
 * resources, and its hook and mapper from this module's unqualified-name keys.
 */
package com.obvador.platform.view.checkout.webcheckout.di

import android.content.Context
import android.content.res.Resources
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.checkout.domain.interactor.ClearCart
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.checkout.webcheckout.mapper.WebCheckoutMapper
import com.obvador.platform.view.checkout.webcheckout.viewmodel.GetWebCheckoutViewModel
import com.obvador.platform.view.checkout.webcheckout.viewmodel.GetWebCheckoutViewModelImpl
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModel
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutEventsViewModelImpl
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutScreenViewModel
import com.obvador.platform.view.checkout.webcheckout.viewmodel.WebCheckoutViewModel
import com.obvador.platform.view.checkout.webcheckout.webview.DefaultWebCheckoutWebView
import com.obvador.platform.view.checkout.webcheckout.webview.WebCheckoutWebView
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.webcheckout.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Provides the DI definitions for the WebCheckout.
 */
private val module: Module = module {

    // Each definition is registered twice: as is, and under a "Platform" qualifier built from its type name.
    factory<WebCheckoutViewModel>(definition = WebCheckoutViewModelDefinition)
    // Every get under the qualified key builds a new instance from the same definition object,
    // because factory definitions are never cached.
    factory<WebCheckoutViewModel>(named("Platform" + WebCheckoutViewModel::class.java.name), WebCheckoutViewModelDefinition)
    factory<GetWebCheckoutViewModel>(definition = GetWebCheckoutViewModelDefinition)
    factory<GetWebCheckoutViewModel>(named("Platform" + GetWebCheckoutViewModel::class.java.name), GetWebCheckoutViewModelDefinition)
    factory<WebCheckoutEventsViewModel>(definition = WebCheckoutEventsViewModelDefinition)
    factory<WebCheckoutEventsViewModel>(named("Platform" + WebCheckoutEventsViewModel::class.java.name), WebCheckoutEventsViewModelDefinition)
    factory<WebCheckoutWebView>(definition = WebCheckoutWebViewDefinition)
    factory<WebCheckoutWebView>(named("Platform" + WebCheckoutWebView::class.java.name), WebCheckoutWebViewDefinition)
    // Koin keys a definition by its erased class, so Function1 here and Mapper below would clash
    // with any other unnamed definition of those types; the named qualifier tells them apart.
    factory<(WebView) -> Unit>(named("CustomizeWebViewActionName"), CustomizeWebViewActionDefinition)
    // The second key puts the base name before "Platform" and the Function1 class name, unlike the
    // view model keys, which have no base name.
    factory<(WebView) -> Unit>(named("CustomizeWebViewActionName" + "Platform" + Function1::class.java.name), CustomizeWebViewActionDefinition)
    // Same class-erasure reason as the hook: the qualifier name, not the generic arguments, picks
    // this mapper.
    factory<Mapper<WebSettings, WebCheckout>>(named("webCheckoutToWebSettingsMapperName"), WebCheckoutMapperDefinition)
    factory<Mapper<WebSettings, WebCheckout>>(named("webCheckoutToWebSettingsMapperName" + "Platform" + Mapper::class.java.name), WebCheckoutMapperDefinition)
}

/**
 * The module.
 */
public fun getModule(): Module = module

/**
 * Needs Resources to be resolvable from the calling scope, or the get throws.
 */
private object WebCheckoutMapperDefinition : Function2<Scope, ParametersHolder, Mapper<WebSettings, WebCheckout>> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<WebSettings, WebCheckout> {
        return WebCheckoutMapper(scope.get<Resources>())
    }
}

private object WebCheckoutWebViewDefinition : Function2<Scope, ParametersHolder, WebCheckoutWebView> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebCheckoutWebView {
        // The bridge comes from WebCheckoutDi's scope, not from the scope passed in, so that scope
        // must be reachable whenever a web view is created.
        val bridge: WebViewCheckoutBridge = WebCheckoutDi.getScope().get()
        // Version and integrity are read from string resources on every creation, so changing them
        // needs no code change here.
        val version = scope.get<Resources>().getString(R.string.web_checkout_version)
        val integrity = scope.get<Resources>().getString(R.string.web_checkout_integrity)
        // Hook and mapper are resolved by their unqualified names, which select the first
        // registration of each pair in the module.
        val customizeAction: (WebView) -> Unit = scope.get(named("CustomizeWebViewActionName"))
        val webCheckoutMapper: Mapper<WebSettings, WebCheckout> =
            scope.get(named("webCheckoutToWebSettingsMapperName"))

        return DefaultWebCheckoutWebView(
            javascriptBridgeInterface = bridge,
            webCheckoutVersion = version,
            webCheckoutIntegrity = integrity,
            customizeWebViewAction = customizeAction,
            webCheckoutToWebSettingsMapper = webCheckoutMapper
        )
    }
}

/**
 * By default the hook does nothing, so the web view gets no extra setup unless the hook's key is
 * bound to another definition.
 */
private object CustomizeWebViewActionDefinition : Function2<Scope, ParametersHolder, (WebView) -> Unit> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): (WebView) -> Unit {
        return NoOpWebViewListener
    }

}

/**
 * A single object serves as the no-op, so every factory call returns the same instance.
 */
private object NoOpWebViewListener : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        // Nothing to do here
    }
}

/**
 * Ignores any parameters and builds from the GetWebCheckout interactor and the analytics in the
 * calling scope.
 */
private object GetWebCheckoutViewModelDefinition : Function2<Scope, ParametersHolder, GetWebCheckoutViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetWebCheckoutViewModel {
        return GetWebCheckoutViewModelImpl(
            getWebCheckout = scope.get<GetWebCheckout>(),
            webCheckoutAnalytics = scope.get<CheckoutAnalytics>(),
        )
    }
}

/**
 * Needed for the casts of each view model class to Class<ViewModel> that ViewModelProvider.get
 * takes.
 */
@Suppress("UNCHECKED_CAST")
private object WebCheckoutViewModelDefinition : Function2<Scope, ParametersHolder, WebCheckoutViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebCheckoutViewModel {
        // The caller must pass a Context as the first parameter, otherwise destructuring fails
        // before any lookup runs.
        val (context: Context) = parametersHolder
        val domainScope = WebCheckoutDi.getScope()
        // Shared view models are taken from the current fragment, then from the activity, then from Koin's root scope.
        val getViewModel: GetWebCheckoutViewModel = try {
            // A missing fragment becomes an NPE, and the catch turns that, or any failure in this
            // branch, into the activity fallback.
            val fragment = context.getCurrentNavChildFragment()!!
            val clazz = GetWebCheckoutViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            // The fragment branch builds parameters from the given context, but the activity
            // branch builds them from the activity.
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(clazz, fragment.getKoinScope(), null, parameters)
            // ViewModelProvider returns the instance already in this store for the class, so
            // screens under the same fragment share one; the factory is used only when the store
            // has none.
            ViewModelProvider(viewModelStore, factory, creationExtras).get(clazz.java as Class<ViewModel>) as GetWebCheckoutViewModel
        } catch (e: Exception) {
            try {
                // Runs only after the fragment lookup failed. The instance is then shared across
                // the whole activity.
                val activity = context.requireFragmentActivity()
                val clazz = GetWebCheckoutViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(clazz, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras).get(clazz.java as Class<ViewModel>) as GetWebCheckoutViewModel
            } catch (e: Exception) {
                // Last resort: a root Koin instance sits in no ViewModelStore, so no one shares it
                // and no lifecycle clears it.
                KoinJavaComponent.getKoin().get<GetWebCheckoutViewModel>(null, contextParameters(context, null))
            }
        }
        // Same three-step lookup as above, done on its own, so the two view models can end up in
        // different stores.
        val eventsViewModel: WebCheckoutEventsViewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val clazz = WebCheckoutEventsViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(clazz, fragment.getKoinScope(), null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras).get(clazz.java as Class<ViewModel>) as WebCheckoutEventsViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val clazz = WebCheckoutEventsViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(clazz, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras).get(clazz.java as Class<ViewModel>) as WebCheckoutEventsViewModel
            } catch (e: Exception) {
                KoinJavaComponent.getKoin().get<WebCheckoutEventsViewModel>(null, contextParameters(context, null))
            }
        }

        // Both view models are passed in with the domain scope, so this wrapper is a new object on
        // each call even when its parts are shared.
        return WebCheckoutScreenViewModel(
            viewModel = getViewModel,
            webCheckoutEventsViewModel = eventsViewModel,
            koin = domainScope
        )
    }
}

/**
 * Ignores parameters and builds from five dependencies, all taken from the calling scope.
 */
private object WebCheckoutEventsViewModelDefinition : Function2<Scope, ParametersHolder, WebCheckoutEventsViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebCheckoutEventsViewModel {
        return WebCheckoutEventsViewModelImpl(
            observeWebCheckout = scope.get<ObserveWebCheckout>(),
            submitWebCheckoutOrder = scope.get<SubmitWebCheckoutOrder>(),
            clearCart = scope.get<ClearCart>(),
            webCheckoutAnalytics = scope.get<CheckoutAnalytics>(),
            getUser = scope.get<GetUser>(),
        )
    }
}
