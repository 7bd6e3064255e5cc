package com.obvador.app.platform.view.page

import com.obvador.app.platform.domain.page.models.Page
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.CategoryBaseDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ChangeCountryDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.DetailsBaseDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.LookBookDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.OnboardingDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ScanDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.ShopDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.StoreDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.WebLinkDeepLink
import com.obvador.platform.component.links.domain.model.DeepLink.WishlistDeepLink
import java.util.Locale
import javax.inject.Inject

/**
 * [com.obvador.platform.component.links.domain.model.DeepLink] resolver for [com.obvador.app.platform.domain.page.models.Page].
 */
class DefaultPageLinkResolver @Inject constructor() : PageLinkResolver {

    //region Public Methods

    /**
     * Translates a [Page] into a [DeepLink].
     */
    override fun toDeepLink(page: Page): DeepLink = when (page.pageType.lowercase(Locale.ROOT)) {
        "lookbook" -> LookBookDeepLink(page.pageParameter.toInt(), page.title)
        "shop" -> ShopDeepLink
        "wishlist" -> WishlistDeepLink
        "scan" -> ScanDeepLink
        "subpages" -> DetailsBaseDeepLink.ListDeepLink(page.id, page.title)
        "link" -> resolveLinkPage(page)
        "subcategories" -> CategoryBaseDeepLink.CategoryDeepLink(page.pageParameter, page.title)
        "storefinder" -> StoreDeepLink.StoreListDeepLink
        else -> DetailsBaseDeepLink.DetailsDeepLink(page.id, page.title)
    }

    //endregion

    //region Helpers

    /**
     * Resolves a *link page* from its [com.obvador.app.platform.domain.page.models.Page.pageParameter];
     * any other parameter is opened as a web link.
     */
    private fun resolveLinkPage(page: Page): DeepLink =
        when (page.pageParameter.lowercase(Locale.ROOT)) {
            "onboarding" -> OnboardingDeepLink
            "changecountry" -> ChangeCountryDeepLink
            else -> WebLinkDeepLink(page.pageParameter)
        }

    //endregion
}
