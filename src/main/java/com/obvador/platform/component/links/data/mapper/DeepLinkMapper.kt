/*
 * Turns an incoming UriLink into a DeepLink destination, or null when nothing matches. map first
 * asks the client mapper, and if that gives nothing, mapLink checks the scheme, turning http and
 * https links straight into web links. For other schemes the additional mappers are tried in list
 * order. After them, the URI host selects either a fixed destination object or one of the injected
 * sub-mappers, which parse path segments and query parameters themselves.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

/**
 * Each injected Mapper serves one host family, and the additional mapper list is an ordered
 * extension point whose order decides which mapper wins.
 */
internal class DeepLinkMapper(
    private val uriHelper: UriHelper,
    private val categoryListDeepLinkMapper: Mapper<DeepLink.CategoryListDeepLink, UriLink>,
    private val lookBookDeepLinkMapper: Mapper<DeepLink.LookBookDeepLink, UriLink>,
    private val storeDeepLinkMapper: Mapper<DeepLink.StoreDeepLink, UriLink>,
    private val pageDeepLinkMapper: Mapper<DeepLink.DetailsBaseDeepLink, UriLink>,
    private val productDeepLinkMapper: Mapper<DeepLink.CategoryBaseDeepLink?, UriLink>,
    private val clientDeepLinkMapper: Mapper<DeepLink.ClientDeepLink?, UriLink>,
    private val uriLinkToAdditionalDeeplinkMapperList: List<AdditionalDeepLinkMapper>
) : Mapper<DeepLink?, UriLink> {

    /**
     * The client mapper gets first say, and the scheme and host mapping runs only when it returns
     * null.
     */
    override fun map(origin: UriLink): DeepLink? {
        return clientDeepLinkMapper.map(origin)
            ?: mapLink(origin)
    }

    private fun mapLink(origin: UriLink): DeepLink? {
        val scheme = uriHelper.getScheme(origin.uri)?.lowercase()

        return when {
            scheme == "https" || scheme == "http" -> {
                // Web links keep the whole original URI unchanged.
                DeepLink.WebLinkDeepLink(origin.uri)
            }

            else -> {
                // Additional mappers are consulted before the built-in hosts
                uriLinkToAdditionalDeeplinkMapperList.firstNotNullOfOrNull {
                    // The first mapper returning non-null wins, later mappers are not called, and
                    // the early return skips the host table entirely.
                    it.map(origin)
                }?.let { return it }

                when (uriHelper.getHost(origin.uri)?.lowercase() ?: return null) {
                    "stores" -> storeDeepLinkMapper.map(origin)
                    "storefinder" -> DeepLink.StoreDeepLink.StoreListDeepLink
                    "bag" -> DeepLink.CartDeepLink
                    "wishlist" -> DeepLink.WishlistDeepLink
                    "onboarding" -> DeepLink.OnboardingDeepLink
                    "orders" -> DeepLink.OrdersDeepLink
                    "addressbook" -> DeepLink.AddressBookDeepLink
                    "editmyprofile" -> DeepLink.UserDeepLink.EditMyProfileDeepLink
                    "myprofile" -> DeepLink.UserDeepLink.MyProfileDeepLink
                    "login" -> DeepLink.UserDeepLink.LoginDeepLink
                    "signup" -> DeepLink.UserDeepLink.SignUpDeepLink
                    "changecountry" -> DeepLink.ChangeCountryDeepLink
                    "scan" -> DeepLink.ScanDeepLink
                    "pages" -> pageDeepLinkMapper.map(origin)
                    "settings" -> mapNotificationLink(origin)
                    "products" -> productDeepLinkMapper.map(origin)
                    "category" -> categoryListDeepLinkMapper.map(origin)
                    "lookbook" -> lookBookDeepLinkMapper.map(origin)
                    "page" -> pageDeepLinkMapper.map(origin)
                    "shop" -> DeepLink.ShopDeepLink
                    "home" -> DeepLink.ContentPreviewDeepLink.EmptyPreviewDeepLink
                    "debug" -> DeepLink.ContentPreviewDeepLink.PreviewDeepLink(
                        uriHelper.withQuery(
                            "dateValue",
                            origin.uri
                        ).orEmpty()
                    )
                    "http",
                    "https" -> DeepLink.WebLinkDeepLink(
                        // strip the app scheme and open the remainder as a web link
                        origin.uri.removePrefix(uriHelper.getScheme(origin.uri) + "://")
                    )
                    else -> null
                }
            }
        }
    }

    private fun mapNotificationLink(origin: UriLink): DeepLink {
        val pathSegment = uriHelper.getSegment(0, origin.uri)
        return when (pathSegment?.lowercase()) {
            "notifications" -> DeepLink.NotificationSettingsDeepLink
            else -> DeepLink.SettingsDeepLink
        }
    }

    private companion object
}
