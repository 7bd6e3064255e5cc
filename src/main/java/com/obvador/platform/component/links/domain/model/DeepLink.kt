/*
 * Models each destination a link can resolve to as one sealed hierarchy, so a when over DeepLink
 * can be checked for exhaustiveness. Nested sealed classes group related destinations, letting
 * callers match a whole family, such as any checkout step, with one branch. Destinations without
 * parameters are singleton objects, while those needing ids or text are data classes compared by
 * value.
 */
package com.obvador.platform.component.links.domain.model

sealed class DeepLink {

    /**
     * Store ids are Int while product and category ids below are String, so the two kinds cannot
     * be passed for one another.
     */
    sealed class StoreDeepLink : DeepLink() {
        object StoreListDeepLink : StoreDeepLink()
        data class StoreDetailsDeepLink(val id: Int) : StoreDeepLink()
    }

    sealed class CheckoutDeepLink : DeepLink() {
        object CheckoutCartDeepLink : CheckoutDeepLink()
        object CheckoutAddressDeepLink : CheckoutDeepLink()
        object CheckoutPaymentDeepLink : CheckoutDeepLink()
        object CheckoutReviewDeepLink : CheckoutDeepLink()
    }

    sealed class CategoryBaseDeepLink : DeepLink() {

        /**
         * Only id is required; listingId and variantId may be null when the link does not name
         * them.
         */
        data class ProductDetailsDeepLink(
            val id: String,
            val listingId: String?,
            val variantId: String?
        ) : CategoryBaseDeepLink()

        data class CategoryDeepLink(
            val id: String,
            val title: String
        ) : CategoryBaseDeepLink()

        /**
         * Carries several Int ids under one title; an empty list is not rejected here.
         */
        data class GroupDeepLink(
            val idList: List<Int>,
            val title: String
        ) : CategoryBaseDeepLink()

        object BrowseDeepLink : CategoryBaseDeepLink()
        object NotificationsDeepLink : CategoryBaseDeepLink()
        data class SearchResultDeepLink(
            val query: String
        ) : CategoryBaseDeepLink()

        object SearchDeepLink : CategoryBaseDeepLink()
        object RecentlyViewedDeepLink : CategoryBaseDeepLink()
    }

    sealed class DetailsBaseDeepLink : DeepLink() {

        data class DetailsDeepLink(
            val id: Int,
            val title: String
        ) : DetailsBaseDeepLink()

        data class ListDeepLink(
            val id: Int,
            val title: String
        ) : DetailsBaseDeepLink()
    }

    sealed class ContentPreviewDeepLink : DeepLink() {

        object EmptyPreviewDeepLink : ContentPreviewDeepLink()

        data class PreviewDeepLink(
            val date: String
        ) : ContentPreviewDeepLink()
    }

    /**
     * The payload is untyped, so equality and handling depend entirely on the object the client
     * supplies.
     */
    data class ClientDeepLink(
        val customDeepLink: Any
    ) : DeepLink()

    object HomeDeepLink : DeepLink()
    object CartDeepLink : DeepLink()
    object FavoritesDeepLink : DeepLink()
    object OrdersDeepLink : DeepLink()
    object ProfileDeepLink : DeepLink()
    object HelpDeepLink : DeepLink()
    object SettingsDeepLink : DeepLink()
    object WishlistDeepLink : DeepLink()
    object EmptyDeepLink : DeepLink()
    object AccountDeepLink : DeepLink()
    object NotificationSettingsDeepLink : DeepLink()
    object OnboardingDeepLink : DeepLink()
    object AddressBookDeepLink : DeepLink()
    object ChangeCountryDeepLink : DeepLink()
    object ScanDeepLink : DeepLink()
    object ShopDeepLink : DeepLink()

    sealed class UserDeepLink : DeepLink() {
        object EditMyProfileDeepLink : UserDeepLink()
        object MyProfileDeepLink : UserDeepLink()
        object LoginDeepLink : UserDeepLink()
        object SignUpDeepLink : UserDeepLink()
    }

    data class LookBookDeepLink(
        val id: Int,
        val title: String
    ) : DeepLink()

    data class CategoryListDeepLink(
        val id: Int,
        val title: String
    ) : DeepLink()

    /**
     * title defaults to null, so WebLinkDeepLink(url) is valid on its own.
     */
    data class WebLinkDeepLink(
        val url: String,
        val title: String? = null
    ) : DeepLink()

    object BackDeepLink : DeepLink()

    /**
     * Unlike the other members, this class is open, so it can be instantiated directly or
     * subclassed in other files.
     */
    open class DefaultDeepLink : DeepLink()
}
