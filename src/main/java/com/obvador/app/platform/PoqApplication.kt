/*
 * Starts the app's Koin container with a fixed list of modules plus those in ModuleRegistry. It
 * then turns on Crashlytics collection and, when wishlist v3 is enabled, subscribes to the login
 * refresh interactor. onCreate fixes the order: Koin must be running before syncWishlist resolves
 * ObserveLoginRefresh through get(). getAppConfig and enableCrashlytics are open, so a subclass
 * can change its build settings or crash reporting. getModules is public but cannot be overridden.
 * The Koin global context started here is the state that the rest of the app resolves its
 * dependencies from.
 */
package com.obvador.app.platform

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvador.app.platform.di.ModuleRegistry
import com.obvador.app.platform.model.AppConfig
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveLoginRefresh
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Implementing KoinComponent is what lets syncWishlist call get() straight on the Application to
 * pull definitions from the global Koin context.
 */
open class PoqApplication : Application(), KoinComponent {

    private fun configure() {
    }

    /**
     * Runs once per process before any activity. The steps run in this order: container, crash
     * reporting, then configure, then wishlist sync.
     */
    override fun onCreate() {
        // The framework's own setup must run before this class starts Koin or touches Firebase.
        super.onCreate()
        // startKoin creates Koin's global context. Koin throws if it is started a second time in
        // the same process, so this stays the only start call.
        startKoin {
            // Registers this Application as the Android context in Koin, so definitions in the
            // listed modules that ask for a Context or Application receive it.
            androidContext(this@PoqApplication)
            // Loads every definition from the de-duplicated list built by getModules before any of
            // them is resolved.
            modules(getModules())
        }
        // Runs after Koin starts, although it does not use Koin; a subclass override could disable
        // or change it.
        enableCrashlytics()
        configure()
        // Must stay after startKoin, because it resolves ObserveLoginRefresh from the container.
        syncWishlist()
    }

    /**
     * Reads the wishlist settings and starts observing login refreshes only when wishlist v3 is
     * turned on. Otherwise nothing is resolved or subscribed.
     */
    private fun syncWishlist() {
        // The object returned by settingsFactory becomes the receiver, so isWishlistV3Enabled
        // below is read from it.
        with(WishlistSettingsHolder.settingsFactory()) {
            if (isWishlistV3Enabled) {
                // Koin throws if no definition for ObserveLoginRefresh is loaded, so one of the
                // modules in getModules must provide it whenever v3 is enabled.
                val observeLoginRefresh = get<ObserveLoginRefresh>()
                // The interactor is invoked as a function, and the result is subscribed to at
                // once. The value returned by subscribe() is not stored.
                observeLoginRefresh().subscribe()
            }
        }
    }

    /**
     * Joins the fixed module list with ModuleRegistry.modules, then distinct() drops any module
     * equal to one already earlier in the list, keeping the first position. For example, if
     * ModuleRegistry.modules also held appModule, the result would keep appModule only in its
     * second slot and add nothing at the end. Modules found only in ModuleRegistry follow the
     * fixed list in their registry order.
     */
    fun getModules(): List<Module> = (listOf(
        com.obvador.app.platform.di.getKoinModule(),
        com.obvador.app.platform.di.appModule,
        com.obvador.app.platform.di.PlatformDiModule.module,
        com.obvador.app.platform.di.PlatformKoinModule.platformModule,
        com.obvador.core.presentation.di.CorePresentationDi.module,
        com.obvador.core.presentation.di.CoreDi.module,
        com.obvador.navigation.menu.di.menuModule,
        com.obvador.app.platform.di.AppDiModule.module,
        com.obvador.app.platform.di.KoinModules.getModule(),
        com.obvador.app.platform.data.di.module,
        com.obvador.app.platform.domain.di.DomainDi.module,
        com.obvador.app.platform.di.networkModule,
        com.obvador.platform.component.product.selection.data.di.SelectionDiModule.module,
        com.obvador.platform.component.product.selection.domain.di.selectionDomainModule,
        com.obvador.platform.component.product.detail.data.di.ProductDetailCacheDi.module,
        com.obvador.platform.component.product.detail.data.di.ProductDetailDataDi.module,
        com.obvador.platform.component.product.detail.domain.di.ProductDetailDomainDi.module,
        com.obvador.platform.component.checkout.data.di.cartModule,
        com.obvador.platform.component.checkout.domain.di.CartDomainDi.module,
        com.obvador.platform.view.checkout.cart.di.CartViewDi.module,
        com.obvador.platform.component.checkout.data.di.CartDataExtraDi.module,
        com.obvador.platform.component.product.list.domain.di.productListDomainModule,
        com.obvador.platform.component.onboarding.data.di.OnboardingDataDi.module,
        com.obvador.platform.component.onboarding.domain.di.onboardingModule,
        com.obvador.platform.view.content.onboarding.di.onboardingModule,
        com.obvador.platform.component.checkout.domain.di.CartDomainExtraDi.module,
        com.obvador.platform.view.checkout.nativecheckout.confirmation.di.NativeCheckoutConfirmationDi.module,
        com.obvador.platform.component.webcheckout.data.di.WebCheckoutDataDi.module,
        com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi.module,
        com.obvador.platform.view.checkout.webcheckout.di.getModule(),
        com.obvador.platform.component.links.data.di.LinksDataModule.module,
        com.obvador.platform.component.links.domain.di.linksModule,
        com.obvador.platform.view.content.links.di.LinksDiModule.module,
        com.obvador.platform.component.categories.data.di.module,
        com.obvador.platform.component.categories.domain.di.categoriesModule,
        com.obvador.platform.component.catalogue.data.di.catalogueDataModule,
        com.obvador.platform.view.catalogue.categoriesv2.di.module,
        com.obvador.platform.view.productdetailcarousel.di.productDetailCarouselModule,
        com.obvador.platform.view.recentlyviewedv2.di.recentlyViewedModule,
        com.obvador.app.platform.di.AppComponentsDi.module,
        com.obvador.app.platform.domain.di.DomainExtraDi.module,
        com.obvador.app.platform.data.di.DataExtraDi.module,
        com.obvador.app.platform.data.di.DataStoreDi.module,
        com.obvador.app.platform.data.di.DataSupportDi.module,
        com.obvador.app.platform.domain.di.DomainSupportDi.module,
        com.obvador.app.platform.domain.analytics.v1.di.AnalyticsDi.module,
        com.obvador.app.platform.di.AppSupportDi.module,
        com.obvador.platform.component.account.domain.di.AccountDomainDi.module,
        com.obvador.platform.component.account.data.di.getAccountDataModule(),
        com.obvador.app.platform.domain.interactor.di.domainModule,
        com.obvador.platform.view.account.login.di.LoginModule.module,
        com.obvador.platform.view.account.account.di.AccountViewDi.module,
        com.obvador.app.platform.view.contentBlocks.di.ContentBlocksDi.module,
        com.obvador.platform.view.account.register.di.registerModule,
        com.obvador.platform.view.account.inputform.di.getInputFormModule(),
        com.obvador.platform.view.webview.layout.di.webLayoutModule,
        com.obvador.platform.view.webview.screen.di.webViewScreenModule,
        com.obvador.platform.component.product.reviewdetail.data.di.ReviewDetailDataDi.module,
        com.obvador.platform.component.banner.domain.di.BannersDi.getModule(),
        com.obvador.platform.component.banner.data.di.BannerDataDi.module,
        com.obvador.app.platform.presentation.main.banners.di.MainBannersDi.module,
        com.obvador.platform.view.content.banner.di.contentBannerModule,
        com.obvador.platform.view.urlproductcarousel.di.urlProductCarouselModule,
        com.obvador.platform.uicomponents.di.UiComponentsModule.module,
        com.obvador.platform.view.video.di.getVideoModule(),
        com.obvador.platform.notifications.data.di.getModule(),
        com.obvador.platform.notifications.domain.di.NotificationsDomainDi.module,
        com.obvador.platform.notifications.view.di.notificationsModule,
        com.obvador.app.platform.view.search.di.searchModule,
        com.obvador.platform.component.sort.data.di.SortDataModule.getModule(),
        com.obvador.platform.component.product.list.data.di.productListDataModule,
        com.obvador.platform.view.product.di.module,
        com.obvador.platform.view.product.di.productModule,
        com.obvador.platform.view.sort.di.sortModule,
        com.obvador.platform.pagination.di.PaginationDi.module,
        com.obvador.platform.view.product.di.productDetailViewModule,
        com.obvador.platform.view.product.gallery.di.galleryModule,
        com.obvador.platform.view.productcommon.di.ProductCommonDi.module,
        com.obvador.platform.view.formselection.di.koinModule,
        com.obvador.platform.view.product.addtocart.di.getModule(),
        com.obvador.platform.addtobag.di.addToBagModule,
        com.obvador.app.platform.presentation.product.price.di.module,
        com.obvador.platform.component.product.reviewdetail.domain.di.getReviewDetailModule(),
        com.obvador.platform.view.reviews.di.ReviewsDi.module,
        com.obvador.platform.view.storeavailability.storeAvailabilityModule,
        com.obvador.app.platform.di.StoreDi.module,
        com.obvador.app.platform.di.LookbookDi.module,
        com.obvador.app.platform.di.OrderDi.module,
        com.obvador.app.platform.di.AddressBookDi.module,
        com.obvador.app.platform.presentation.validation.di.module,
        com.obvador.platform.component.wishlist.data.di.module,
        com.obvador.platform.component.wishlist.domain.di.WishlistDomainDi.module,
        com.obvador.platform.favouriteview.di.favouriteViewModule,
        com.obvador.platform.component.wishlistv3.data.di.module,
        com.obvador.platform.component.wishlistv3.domain.di.WishlistV3DomainDi.module,
        com.obvador.platform.view.addtowishlistv3.di.addToWishlistModule,
        com.obvador.platform.view.wishlistv3.di.WishlistV3ViewDi.module,
        com.obvador.app.platform.di.PageDi.module,
        com.obvador.platform.component.stories.data.di.StoriesDataDi.module,
        com.obvador.platform.component.stories.domain.di.StoriesDomainDi.module,
        com.obvador.platform.view.content.stories.di.StoriesContentDi.module,
        com.obvador.platform.component.usergeneratedcontent.domain.di.UgcDiModule.getUgcModule(),
        com.obvador.platform.component.usergeneratedcontent.data.di.UgcDataDi.module,
        com.obvador.platform.view.content.usergeneratedcontent.di.UgcContentDi.module,
        com.obvador.platform.appstyle.data.di.AppStyleDataDi.module,
        com.obvador.platform.appstyle.domain.di.appStyleModule,
        com.obvador.platform.core.ui.compose.di.ComposeUiDi.module
    ) + ModuleRegistry.modules).distinct()

    /**
     * The app's build settings, from its resources; AppConfigFactory hands them to Koin.
     */
    open fun getAppConfig(): AppConfig = AppConfig(
        resources.getInteger(R.integer.app_id),
        getString(R.string.api_filter),
        getString(R.string.country_iso_code),
        getString(R.string.product_price_string_format),
        getString(R.string.product_price_negative_string_format),
        resources.getBoolean(R.bool.phone_mandatory_in_my_account),
        resources.getBoolean(R.bool.show_search_bar_in_find_store),
        resources.getInteger(R.integer.plp_title_lines)
    )

    /**
     * Set the app as crashlyticsEnabled
     */
    protected open fun enableCrashlytics() {
        // Crashlytics keeps this setting across launches, so a subclass that overrides this method
        // also changes what later runs start with.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
