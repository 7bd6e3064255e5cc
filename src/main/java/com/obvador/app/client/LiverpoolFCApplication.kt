/*
 * Sets up the shared platform for this app before the base AppConfig2 startup runs. It adds the
 * app's Koin modules to ModuleRegistry, replaces the AppsFlyer and feature settings factories,
 * calls super.onCreate() and then starts the OneTrust SDK. The Dagger ApplicationComponent is
 * built and injected into this instance through the injectComponent and createComponent overrides.
 * Settings are supplied as lambdas, so resource strings are read each time a factory is invoked,
 * not when it is assigned.
 */
package com.obvador.app.client

import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.obvador.app.analytics.appsflyer.AppsFlyerSettings
import com.obvador.app.analytics.appsflyer.configFactory
import com.obvador.app.client.di.module.appsflyer.appsFlyerModule
import com.obvador.app.client.di.module.banner.bannerInteractorModule
import com.obvador.app.client.di.module.banner.bannerModule
import com.obvador.app.client.di.module.banner.bannerViewModule
import com.obvador.app.client.di.module.barcodescanner.barcodeScannerModule
import com.obvador.app.client.di.module.cart.cartCheckoutModule
import com.obvador.app.client.di.module.cart.cartComponentModule
import com.obvador.app.client.di.module.cart.cartModule
import com.obvador.app.client.di.module.catalogue.catalogueModule
import com.obvador.app.client.di.module.checkout.checkoutModule
import com.obvador.app.client.di.module.account.accountInteractorModule
import com.obvador.app.client.di.module.account.accountModule
import com.obvador.app.client.di.module.clientCoreModule
import com.obvador.app.client.di.module.clientNetworkModule
import com.obvador.app.client.di.module.core.CoreModule.module as coreDataModule
import com.obvador.app.client.di.module.core.coreModule
import com.obvador.app.client.di.module.core.countryConfigModule
import com.obvador.app.client.di.module.country.countryModule
import com.obvador.app.client.di.module.infrastructureModule
import com.obvador.app.client.di.module.links.linksMapperModule
import com.obvador.app.client.di.module.links.linksNavigatorModule
import com.obvador.app.client.di.module.account.editprofile.editProfileModule
import com.obvador.app.client.di.module.account.login.loginModule
import com.obvador.app.client.di.module.account.register.registerInteractorModule
import com.obvador.app.client.di.module.account.register.registerModule
import com.obvador.app.client.di.module.network.networkModule
import com.obvador.app.client.di.module.network.userAgentModule
import com.obvador.app.client.di.module.productlist.productListModule
import com.obvador.app.client.di.module.productlist.productListViewModelModule
import com.obvador.app.client.di.module.recommendationsModule
import com.obvador.app.client.di.module.reviewdetail.reviewDetailModule
import com.obvador.app.client.di.module.rewards.rewardsDiModule
import com.obvador.app.client.di.module.rewards.rewardsInteractorModule
import com.obvador.app.client.di.module.rewards.rewardsModule
import com.obvador.app.client.di.module.search.searchModule
import com.obvador.app.client.di.module.splashModule
import com.obvador.app.client.di.module.webcheckout.webCheckoutDiModule
import com.obvador.app.client.di.module.webcheckout.webCheckoutModule
import com.obvador.app.client.di.module.webview.webViewModule
import com.obvador.app.client.di.module.wishlist.wishlistModule
import com.obvador.app.client.product.detail.data.di.productDetailDataModule
import com.obvador.app.client.product.detail.domain.di.productDetailDomainModule
import com.obvador.app.client.view.formselection.di.addToCartModule
import com.obvador.app.client.view.product.di.productDetailModule
import com.obvador.app.client.view.webview.layout.di.webViewLayoutModule
import com.obvador.app.platform.AppConfig2
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.app.platform.view.search.settings.SearchSettings
import com.obvador.app.platform.view.search.settings.SearchSettingsProvider
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistComponentSettings
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.settings.CoreSettings
import com.obvador.platform.settings.CoreSettingsProvider
import com.obvador.platform.settings.UserScope
import com.obvador.platform.view.account.settings.AccountSettings
import com.obvador.platform.view.account.settings.AccountSettingsHolder
import com.obvador.platform.view.checkout.cart.settings.CartSettings
import com.obvador.platform.view.checkout.cart.settings.CartSettingsProvider
import com.obvador.platform.view.product.list.ProductListSettings
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.settings.ProductDetailSettings
import com.obvador.platform.view.product.settings.defaultSettingsFactory
import com.store.liverpoolfc.R
import org.koin.core.component.inject

/**
 * Class to initialize app to use the Application Configuration provided by the sdk
 */
class LiverpoolFCApplication : AppConfig2() {

    /**
     * Resolved lazily through Koin on first access. The only access is in startOneTrust, which
     * runs after super.onCreate(), so the lookup does not happen while modules are still being
     * registered.
     */
    private val oneTrustSdk by inject<OTPublishersHeadlessSDK>()
    /**
     * Assigned only in injectComponent. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var liverpoolFCApplicationComponent: ApplicationComponent

    /**
     * Replaces the global factory of each platform module with a lambda that returns this app's
     * values. Parameters not passed keep the defaults of each settings class, and each lambda runs
     * when its holder asks for settings, not here.
     */
    private fun initSettings() {
        //configuration customization for different core modules
        CoreSettingsProvider.settingsFactory = {
            CoreSettings(userScope = UserScope.ONE_USER_PER_APP, true)
        }
        // getString runs inside the lambda, so the URL is read from the current resources each
        // time the factory is invoked.
        AccountSettingsHolder.factory = {
            AccountSettings(
                forgotPasswordUrl = getString(R.string.forgot_password_url),
                null
            )
        }
        WishlistSettingsHolder.settingsFactory = {
            WishlistComponentSettings(
                isStatesOnProductListEnabled = true,
            )
        }
        SearchSettingsProvider.settingsFactory = {
            SearchSettings(
                predictiveSearchMaximumListSize = 100
            )
        }
        ProductListSettingsHolder.settingsFactory = {
            ProductListSettings(
                showMultipleImages = true,
                showFormPicker = true,
                showAddToCart = true
            )
        }
        // defaultSettingsFactory is a top-level property, unlike the holder objects around it, so
        // this assignment replaces it for every caller in the process.
        defaultSettingsFactory = {
            ProductDetailSettings(
                reviewsEnabled = true
            )
        }
        CartSettingsProvider.settingsFactory = {
            CartSettings(
                isOrdersEnabled = true
            )
        }
    }

    /**
     * Overrides the default configFactory, whose settings carry an empty appsFlyerKey. After this,
     * AppsFlyerConfigHolder.createConfigFactory() returns settings with the key read from
     * resources.
     */
    private fun initAppsFlyer() {
        //appsflyer configuration
        configFactory = {
            AppsFlyerSettings(getString(R.string.appsflyer_dev_key))
        }
    }

    /**
     * Adds this app's modules to the registry held by ModuleRegistry. coreDataModule is
     * CoreModule.module imported under an alias and is a separate entry from coreModule.
     */
    private fun initKoinModules() {
        ModuleRegistry.getModules().addAll(
            listOf(
                coreModule,
                cartModule,
                linksMapperModule,
                linksNavigatorModule,
                productDetailDataModule,
                productListModule,
                clientCoreModule,
                userAgentModule,
                webCheckoutModule,
                webViewModule,
                webViewLayoutModule,
                productDetailModule,
                productDetailDomainModule,
                webCheckoutDiModule,
                addToCartModule,
                checkoutModule,
                catalogueModule,
                countryModule,
                wishlistModule,
                cartComponentModule,
                splashModule,
                recommendationsModule,
                bannerInteractorModule,
                bannerModule,
                bannerViewModule,
                reviewDetailModule,
                cartCheckoutModule,
                coreDataModule,
                rewardsModule,
                rewardsInteractorModule,
                rewardsDiModule,
                searchModule,
                barcodeScannerModule,
                productListViewModelModule,
                countryConfigModule,
                appsFlyerModule,
                loginModule,
                editProfileModule,
                registerModule,
                registerInteractorModule,
                networkModule,
                clientNetworkModule,
                infrastructureModule,
                accountModule,
                accountInteractorModule
            )
        )
    }

    /**
     * Starts OneTrust with the domain location, app id and language code read from string
     * resources. The outcome is delivered to OneTrustCallback.
     */
    private fun startOneTrust() {
        // Start OneTrust SDK
        oneTrustSdk.startSDK(
            getString(R.string.onetrust_domain_location),
            getString(R.string.onetrust_app_id),
            getString(R.string.onetrust_language_code),
            null,
            OneTrustCallback
        )
    }

    /**
     * The order matters here. Modules and settings factories are set before super.onCreate(), so
     * anything the base startup reads from them already holds this app's values instead of the
     * defaults. OneTrust starts last, after the base startup has run.
     */
    override fun onCreate() {
        initKoinModules()

        initAppsFlyer()
        initSettings()

        super.onCreate()

        startOneTrust()
    }

    /**
     * Builds the Dagger graph and injects this application from it. The component is kept in the
     * field for the life of the app.
     */
    override fun injectComponent() {
        liverpoolFCApplicationComponent = createComponent()
        liverpoolFCApplicationComponent.inject(this)
    }

    override fun createComponent(): ApplicationComponent = DaggerApplicationComponent.builder()
        .application(this)
        .build()

    /**
     * Callback for the OneTrust SDK start, the result is ignored
     */
    private object OneTrustCallback : OTCallback {
        // Startup continues the same way whatever OneTrust reports, because neither method reads
        // the response.
        override fun onSuccess(response: OTResponse) {
        }

        override fun onFailure(response: OTResponse) {
        }
    }

    private companion object
}
