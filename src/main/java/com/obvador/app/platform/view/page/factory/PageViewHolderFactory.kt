package com.obvador.app.platform.view.page.factory

import android.view.ViewGroup
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory

/**
 * Page view holder factory that also creates header and separator view holders.
 */
abstract class PageViewHolderFactory : ItemViewHolderFactory<Page>() {

    //region Methods

    abstract fun createHeaderViewHolder(parent: ViewGroup): BindingViewHolder<Page>

    /**
     * Used for rows whose pageType is "separator". Header rows use createHeaderViewHolder, and all
     * other rows use create.
     */
    abstract fun createSeparatorViewHolder(parent: ViewGroup): BindingViewHolder<Page>

    //endregion
}
