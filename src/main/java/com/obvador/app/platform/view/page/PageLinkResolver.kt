package com.obvador.app.platform.view.page

import com.obvador.app.platform.domain.page.models.Page
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Resolves a [Page] into a [DeepLink] model.
 */
interface PageLinkResolver {

    //region Public Methods

    /**
     * Resolves the given [Page] into a [DeepLink] model.
     */
    fun toDeepLink(page: Page): DeepLink

    //endregion
}
