/*
 * Translates a banner's action type string into a DeepLink, choosing the target from fixed type
 * names and using the action parameter as a numeric id, a category key or a URI.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer

class BannerLinkMapperImpl(
    private val uriValidator: UriFixer,
    private val deeplinkMapper: Mapper<DeepLink, UriLink>,
) : BannerLinkMapper {
    /**
     * The lookbook, subcategories and page types require actionParameter to be an integer string,
     * since toInt throws otherwise, for example on "abc". The link type normalizes the parameter
     * with UriFixer before the deep link mapper converts it, and a null or unrecognized type
     * returns null.
     */
    override fun mapToLink(
        actionType: String?,
        actionParameter: String,
        title: String,
    ): DeepLink? =
        when (actionType) {
            "lookbook" -> DeepLink.LookBookDeepLink(actionParameter.toInt(), title)
            "storefinder" -> DeepLink.StoreDeepLink.StoreListDeepLink
            "wishlist" -> DeepLink.WishlistDeepLink
            "subcategories" -> DeepLink.CategoryListDeepLink(actionParameter.toInt(), title)
            "link" -> deeplinkMapper.map(UriLink(uriValidator.normalize(actionParameter), null))
            "page" -> DeepLink.DetailsBaseDeepLink.DetailsDeepLink(actionParameter.toInt(), title)
            "scan" -> DeepLink.ScanDeepLink
            "shop" -> DeepLink.ShopDeepLink
            "category" -> DeepLink.CategoryBaseDeepLink.CategoryDeepLink(actionParameter, title)
            "myprofile" -> DeepLink.UserDeepLink.MyProfileDeepLink
            else -> null
        }

    companion object
}
