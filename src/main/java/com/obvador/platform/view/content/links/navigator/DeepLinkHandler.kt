/*
 * Turns a parsed DeepLink into one call on AppNavigator, choosing the destination by matching the
 * link's subtype in a single when. Link types that carry data such as ids, titles, URLs or queries
 * are matched with is and their fields passed on; the others are singletons matched by equality,
 * and several of them share one destination. Web links first ask GetUser for the current user to
 * choose between an authenticated and a plain page. DefaultDeepLink and ClientDeepLink are handed
 * off instead, the first to every injected AdditionalDeepLinkNavigator and the second to the
 * single ClientLinksNavigator.
 */
package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.AccountDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.AddressBookDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.RecentlyViewedDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.SearchDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ChangeCountryDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.EmptyDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.NotificationSettingsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.OnboardingDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ScanDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ShopDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.UserDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.BackDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CartDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.BrowseDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.CategoryDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.GroupDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.NotificationsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.ProductDetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink.SearchResultDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryListDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CheckoutDeepLink.CheckoutAddressDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CheckoutDeepLink.CheckoutCartDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CheckoutDeepLink.CheckoutPaymentDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CheckoutDeepLink.CheckoutReviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ClientDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.DetailsBaseDeepLink.DetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.DetailsBaseDeepLink.ListDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.FavoritesDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.HelpDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.HomeDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.LookBookDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.OrdersDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ContentPreviewDeepLink.EmptyPreviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ContentPreviewDeepLink.PreviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ProfileDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.SettingsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.StoreDeepLink.StoreDetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.StoreDeepLink.StoreListDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.WebLinkDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.WishlistDeepLink
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.core.extramodules.barcodescanner.isBarcodeScannerAvailable
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId.NamedUserId
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Navigates the app depending on a provided deeplink.
 */
internal class DeepLinkHandler(
    private val activityContext: Context,
    private val navigator: AppNavigator,
    private val getUser: GetUser,
    private val clientLinksNavigator: ClientLinksNavigator,
    private val additionalDeepLinkNavigatorList: List<AdditionalDeepLinkNavigator>
) : DeepLinkNavigator, KoinComponent {

    // Named users open the web link authenticated, everyone else opens it plainly.
    private fun navigateWithUser(context: Context?, deepLink: WebLinkDeepLink) {
        // getUser is invoked on every web link, so a login or logout since the previous link
        // changes the branch taken. The authenticated call takes title before url and no context,
        // while goToWeb takes context, url, then title, so keep each argument order when editing.
        when (getUser()) {
            is NamedUserId -> navigator.openWebPageAuth(deepLink.title, deepLink.url)
            else -> navigator.goToWeb(context, deepLink.url, deepLink.title)
        }
    }

    /**
     * Each branch makes at most one navigator call and returns nothing; for example a
     * GroupDeepLink with ids a and b opens the list "a,b" with its title passed as both title
     * arguments. The nullable context is forwarded as received, except to the barcode scanner.
     */
    override fun navigate(context: Context?, deepLink: DeepLink) {
        when (deepLink) {
            // Home maps to the primary tab, while Favorites and Wishlist share the secondary tab
            // further down.
            HomeDeepLink -> navigator.openPrimaryTab(context)
            // The cart is reached by two link types, this one and CheckoutCartDeepLink, and both
            // call goToCart with the same context.
            CartDeepLink -> navigator.goToCart(context)
            is CategoryListDeepLink -> navigator.openPage(deepLink.id, deepLink.title)
            // Account and my-profile links share openHome, which takes no context, unlike
            // goBackToHome on the next branch.
            AccountDeepLink, UserDeepLink.MyProfileDeepLink -> navigator.openHome()
            // Three unrelated link types share one return to home and carry no data into it.
            EmptyPreviewDeepLink, BrowseDeepLink, ShopDeepLink -> navigator.goBackToHome(context)
            is PreviewDeepLink -> navigator.openSection(deepLink.date)
            is LookBookDeepLink -> navigator.openLookbook(deepLink.id, deepLink.title)
            FavoritesDeepLink, WishlistDeepLink -> navigator.openSecondaryTab()
            OrdersDeepLink -> navigator.openOrderHistory()
            // Profile links start the barcode scanner exactly as scan links do. The scanner
            // lifecycle is fetched from Koin only when this branch runs and is started with the
            // constructor's activity context, not the context argument; when
            // isBarcodeScannerAvailable is false the link does nothing.
            ProfileDeepLink, ScanDeepLink -> if (isBarcodeScannerAvailable()) {
                get<BarcodeScannerLifecycle>().start(activityContext)
            }
            is WebLinkDeepLink -> navigateWithUser(context, deepLink)
            // Back links close the current activity through the given context instead of opening a
            // screen.
            BackDeepLink -> navigator.finishCurrentActivity(context)
            CheckoutCartDeepLink -> navigator.goToCart(context)
            // The payment, address and review steps all open the same web checkout with the same
            // 0f argument, so the checkout step named by the link does not choose the page here.
            CheckoutPaymentDeepLink, CheckoutAddressDeepLink, CheckoutReviewDeepLink -> navigator.openWebCheckout(context, 0f)
            // Store list links always pass true, while store details links forward the link's id.
            StoreListDeepLink -> navigator.openFindStore(true)
            is StoreDetailsDeepLink -> navigator.openStoreDetails(deepLink.id)
            is ListDeepLink -> navigator.openModularPageList(deepLink.id, deepLink.title)
            is DetailsDeepLink -> navigator.openPageDetail(deepLink.id, deepLink.title)
            is ProductDetailsDeepLink -> navigator.goToNewProductDetail(
                context,
                deepLink.id,
                deepLink.listingId,
                deepLink.variantId,
                source = "deepLink"
            )
            is GroupDeepLink -> navigator.openProductListByIds(
                deepLink.title,
                deepLink.title,
                deepLink.idList.joinToString(",")
            )
            is CategoryDeepLink -> navigator.goToCategory(context, deepLink.id, "", deepLink.title, "")
            // Notification links and notification settings links both end on the settings screen,
            // using the given context.
            NotificationsDeepLink, NotificationSettingsDeepLink -> navigator.openNotificationSettings(context)
            is SearchResultDeepLink -> navigator.openProductListByQuery(context, deepLink.query)
            SearchDeepLink -> navigator.openSearch()
            RecentlyViewedDeepLink -> navigator.openRecentlyViewed(context)
            // Help reuses openSection with a fixed key, the same call a PreviewDeepLink makes with
            // its date.
            HelpDeepLink -> navigator.openSection("help")
            SettingsDeepLink -> navigator.openAppSettings(context)
            OnboardingDeepLink -> navigator.openOnboarding()
            AddressBookDeepLink -> navigator.openAddressBook()
            ChangeCountryDeepLink -> navigator.openCountrySwitcher()
            UserDeepLink.EditMyProfileDeepLink -> navigator.openEditProfile()
            // Login and sign-up receive the context, while editing the profile, address book,
            // country switcher and onboarding are opened without one.
            UserDeepLink.LoginDeepLink -> navigator.openLogin(context)
            UserDeepLink.SignUpDeepLink -> navigator.openRegister(context)
            // EmptyDeepLink is matched on its own and does nothing, so an empty link ends here
            // with no navigation. A DefaultDeepLink, by contrast, is offered to every additional
            // navigator in list order, and to none when the list is empty.
            EmptyDeepLink -> Unit
            is DefaultDeepLink -> additionalDeepLinkNavigatorList.forEach { it.navigate(context, deepLink) }
            is ClientDeepLink -> clientLinksNavigator.navigate(context, deepLink)
        }
    }

    private companion object
}
