package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.AccountDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.BackDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CartDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.BrowseDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.CategoryDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.GroupDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.NotificationsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.ProductDetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Catalog.SearchResultDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryListDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Checkout.CheckoutAddressDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Checkout.CheckoutCartDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Checkout.CheckoutPaymentDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Checkout.CheckoutReviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ClientDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Content.DetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Content.ListDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.FavoritesDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.HelpDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.HomeDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.LookBookDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.OrdersDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Preview.EmptyPreviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Preview.PreviewDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ProfileDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.SettingsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Store.StoreDetailsDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.Store.StoreListDeepLink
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
        when (getUser()) {
            is NamedUserId -> navigator.goToAuthenticatedWeb(deepLink.title, deepLink.url)
            else -> navigator.goToWeb(context, deepLink.url, deepLink.title)
        }
    }

    override fun navigate(context: Context?, deepLink: DeepLink) {
        when (deepLink) {
            HomeDeepLink -> navigator.goToHome()
            CartDeepLink -> navigator.goToCart(context)
            is CategoryListDeepLink -> navigator.goToCategoryList(deepLink.id, deepLink.title)
            AccountDeepLink -> navigator.goToAccount()
            EmptyPreviewDeepLink -> navigator.goBackToHome(context)
            is PreviewDeepLink -> navigator.goToPreview(deepLink.date)
            is LookBookDeepLink -> navigator.goToLookBook(deepLink.id, deepLink.title)
            FavoritesDeepLink -> navigator.goToFavorites()
            OrdersDeepLink -> navigator.goToOrders()
            ProfileDeepLink -> if (isBarcodeScannerAvailable) {
                get<BarcodeScannerLifecycle>().start(activityContext)
            }
            WishlistDeepLink -> navigator.goToWishlist(context)
            is WebLinkDeepLink -> navigateWithUser(context, deepLink)
            BackDeepLink -> navigator.goBack()
            CheckoutPaymentDeepLink -> navigator.goToCheckoutPayment()
            CheckoutCartDeepLink -> navigator.goToCheckoutCart()
            CheckoutAddressDeepLink -> navigator.goToCheckoutAddress(context)
            CheckoutReviewDeepLink -> navigator.goToCheckoutReview(context)
            StoreListDeepLink -> navigator.goToStoreList(true)
            is StoreDetailsDeepLink -> navigator.goToStoreDetails(deepLink.id)
            is ListDeepLink -> navigator.goToList(deepLink.id, deepLink.title)
            is DetailsDeepLink -> navigator.goToDetails(deepLink.id, deepLink.title)
            is ProductDetailsDeepLink -> navigator.goToNewProductDetail(
                context,
                deepLink.id,
                deepLink.listingId,
                deepLink.variantId,
                origin = "deepLink",
                withTransition = false
            )
            is GroupDeepLink -> navigator.goToProduct(
                Product(
                    title = deepLink.title,
                    idList = deepLink.idList
                )
            )
            is CategoryDeepLink -> navigator.goToCategory(deepLink.title, deepLink.id, "")
            NotificationsDeepLink -> navigator.goToNotifications()
            BrowseDeepLink -> navigator.goToBrowse(context)
            is SearchResultDeepLink -> navigator.goToSearch(deepLink.query, deepLink.query, "search")
            HelpDeepLink -> navigator.goToHelp(context)
            SettingsDeepLink -> navigator.goToSettings(context)
            is DefaultDeepLink -> additionalDeepLinkNavigatorList.forEach { it.navigate(context, deepLink) }
            is ClientDeepLink -> clientLinksNavigator.navigate(context, deepLink)
        }
    }

    private companion object
}
