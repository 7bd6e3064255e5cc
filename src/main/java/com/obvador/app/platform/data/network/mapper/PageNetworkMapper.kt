/*
 * Converts network pages into domain Page objects and recurses through each page's sub-pages, so
 * the whole tree is mapped. Missing scalar fields get defaults, and a custom Serializable is
 * attached to each page.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.page.models.NetworkPage
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import javax.inject.Inject

class PageNetworkMapper @Inject constructor(
        private val pageCustomNetworkMapper: CustomMapper<Serializable?, NetworkPage>
) : PageMapper {

    override fun mapPages(networkPageList: List<NetworkPage>): List<Page> {
        val pageList: MutableList<Page> = mutableListOf()
        // mapTo appends each mapped page to pageList, keeping input order.
        networkPageList.toList()
                .mapTo(pageList) { mapPage(it) }
        return pageList
    }

    /**
     * It maps a [NetworkPage] object into a [Page]
     *
     * @param networkPage A [NetworkPage] object
     * @return A [Page] object
     */
    private fun mapPage(networkPage: NetworkPage): Page {
        // A null id becomes 0 and null strings become empty strings. Null subPages become an empty
        // list, so the recursion through mapPages stops at pages without children.
        val page = Page(
                networkPage.id ?: 0,
                networkPage.title ?: "",
                networkPage.body ?: "",
                networkPage.url ?: "",
                networkPage.thumbnailUrl ?: "",
                networkPage.actionType ?: "",
                networkPage.actionParameter ?: "",
                networkPage.actionTitle ?: "",
                networkPage.pageType ?: "",
                networkPage.pageParameter ?: "",
                mapPages(networkPage.subPages ?: listOf()),
                pageCustomNetworkMapper.map(networkPage)
        )
        return page
    }
}
