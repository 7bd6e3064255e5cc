package com.obvador.app.platform.factory.view.more

import android.view.ViewGroup
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.SimpleItemViewModel
import com.obvador.app.platform.presentation.page.factory.PageFactory
import com.obvador.app.platform.presentation.page.factory.PageHeaderViewModelFactory
import com.obvador.app.platform.view.page.factory.PageViewHolderFactory
import com.obvador.platform.core.ui.setButtonRole
import javax.inject.Inject

/**
 * Class to create the view holders of the more page.
 */
class MorePageViewFactory @Inject constructor(
        private val pageHeaderViewModelFactory: PageHeaderViewModelFactory,
        private val pageRowViewModelFactory: PageFactory)
    : PageViewHolderFactory() {

    /**
     * Creates a view Holder.
     *
     * @param parent ViewGroup parent where inflate the views.
     * @return             The [BindingViewHolder].
     */
    override fun create(parent: ViewGroup): BindingViewHolder<Page> {
        val view = inflate(parent, LayoutIds.more_row)
        // Only body rows get the button role; the header and separator holders are inflated
        // without it.
        view.setButtonRole()

        // Each holder gets its own view model from the factory. Rows and separators bind under
        // BindingIds.cms, the header under BindingIds.viewModel, as its binding declares.
        return BindingViewHolder(view, BindingIds.cms, pageRowViewModelFactory.create())
    }

    /**
     * Creates a view Holder.
     *
     * @param parent ViewGroup parent where inflate the views.
     * @return             The [BindingViewHolder].
     */
    override fun createHeaderViewHolder(parent: ViewGroup): BindingViewHolder<Page> =
        BindingViewHolder(inflate(parent, LayoutIds.more_header), BindingIds.viewModel, pageHeaderViewModelFactory.create())

    /**
     * Creates a view Holder.
     *
     * @param parent ViewGroup parent where inflate the views.
     * @return             The [BindingViewHolder].
     */
    override fun createSeparatorViewHolder(parent: ViewGroup): BindingViewHolder<Page> =
        BindingViewHolder(inflate(parent, LayoutIds.more_separator), BindingIds.cms, SimpleItemViewModel())
}
