package com.obvador.platform.component.links.domain.model

/**
 * Sealed, so a when over DeepLink is exhaustive and must be updated when a top-level case is
 * added.
 */
sealed class DeepLink {

    sealed class StoreDeepLink : DeepLink() {
        object StoreListDeepLink : StoreDeepLink()
        data class StoreDetails(val id: Int) : StoreDeepLink()
    }

    sealed class CheckoutDeepLink : DeepLink() {
        object CheckoutCartDeepLink : CheckoutDeepLink()
        object CheckoutAddressDeepLink : CheckoutDeepLink()
        object CheckoutPaymentDeepLink : CheckoutDeepLink()
        object CheckoutReviewDeepLink : CheckoutDeepLink()
    }

    sealed class CategoryBaseDeepLink : DeepLink() {

        /**
         * Distinct from DetailsBaseDeepLink.Details, whose id is an Int; qualify the name when
         * both are in scope.
         */
        data class Details(
            val id: String,
            val listingId: String?,
            val variantId: String?
        ) : CategoryBaseDeepLink()

        data class Category(
            val id: String,
            val title: String
        ) : CategoryBaseDeepLink()

        data class Group(
            val idList: List<Int>,
            val title: String
        ) : CategoryBaseDeepLink()

        object BrowseDeepLink : CategoryBaseDeepLink()
        object NotificationsDeepLink : CategoryBaseDeepLink()
        data class SearchResult(
            val query: String
        ) : CategoryBaseDeepLink()
    }

    sealed class DetailsBaseDeepLink : DeepLink() {

        data class Details(
            val id: Int,
            val title: String
        ) : DetailsBaseDeepLink()

        data class List(
            val id: Int,
            val title: String
        ) : DetailsBaseDeepLink()
    }

    sealed class ContentPreviewDeepLink : DeepLink() {

        object EmptyPreviewDeepLink : ContentPreviewDeepLink()

        data class Preview(
            val date: String
        ) : ContentPreviewDeepLink()
    }

    /**
     * Holds any value; equality and hashing follow the payload's own equals.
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

    data class LookBook(
        val id: Int,
        val title: String
    ) : DeepLink()

    data class CategoryList(
        val id: Int,
        val title: String
    ) : DeepLink()

    /**
     * title is optional and defaults to null.
     */
    data class WebLink(
        val url: String,
        val title: String? = null
    ) : DeepLink()

    object BackDeepLink : DeepLink()

    /**
     * Open, unlike the other cases, so subclasses may be declared elsewhere; match them with is.
     */
    open class DefaultDeepLink : DeepLink()
}
