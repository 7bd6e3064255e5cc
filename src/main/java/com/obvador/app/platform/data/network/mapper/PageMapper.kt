package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.page.models.NetworkPage
import com.obvador.app.platform.domain.page.models.Page

/**
 * [PageMapper] transforms a list of [NetworkPage] items into model [Page] items.
 */
interface PageMapper {
    /**
     * Maps a list of [NetworkPage] items into a list of [Page] items.
     */
    fun mapPages(networkPageList: List<NetworkPage>): List<Page>
}
