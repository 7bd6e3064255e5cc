/*
 * Chooses a row layout for each page in the list. getItemViewType reads the page's pageType and
 * gives separators, headers and all other pages their own view type. onCreateViewHolder then calls
 * the matching factory method. The match is exact and case-sensitive, so a type of "Header" is
 * shown as an ordinary page row.
 */
package com.obvador.app.platform.view.page.adapter

import android.view.ViewGroup
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.view.page.factory.PageViewHolderFactory
import javax.inject.Inject

class PagesAdapter @Inject constructor(
    viewHolderFactory: PageViewHolderFactory
) : RxListAdapter<Page>(viewHolderFactory) {

    //region Companion

    private companion object {

        private const val VIEW_TYPE_HEADER = 1

        private const val VIEW_TYPE_PAGE = 2

        private const val VIEW_TYPE_SEPARATOR = 3

        private const val HEADER_TYPE = "header"

        private const val SEPARATOR_TYPE = "separator"
    }

    //endregion

    //region Variables

    private val viewHolderFactory: PageViewHolderFactory = viewHolderFactory

    //endregion

    //region RxListAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // A view type that is neither header nor separator falls to the plain page holder from
        // create.
        VIEW_TYPE_HEADER -> viewHolderFactory.createHeaderViewHolder(parent)
        VIEW_TYPE_SEPARATOR -> viewHolderFactory.createSeparatorViewHolder(parent)
        else -> viewHolderFactory.create(parent)
    }

    /**
     * For example, a page at position 0 with type "separator" gives view type 3, which makes
     * createSeparatorViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItems()[position].pageType) {
        SEPARATOR_TYPE -> VIEW_TYPE_SEPARATOR
        HEADER_TYPE -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_PAGE
    }

    //endregion
}
