/*
 * Acts as the PageFactory that yields page detail view models wired for deep links. Each one gets
 * the same injected link resolver, banner tracker and deep link callback.
 */
package com.obvador.app.platform.factory.presentation.page

import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.page.factory.PageFactory
import com.obvador.app.platform.presentation.page.viewmodel.PageDetailViewModelImpl
import com.obvador.app.platform.view.page.PageLinkResolver
import com.obvador.platform.component.links.domain.model.DeepLink

import javax.inject.Inject

/**
 * Factory to create [PageDetailViewModelImpl] instances.
 */
internal class DeeplinkPageViewModelFactory @Inject constructor(
    private val deeplinkProvider: PageLinkResolver,
    private val bannerTracker: BannerTracker,
    private val handleDeeplink: (DeepLink) -> Unit
) : PageFactory {
    /**
     * A new instance is returned per call, but all instances share these collaborators. Any deep
     * link they pass to handleDeeplink therefore reaches the single callback supplied at
     * injection.
     */
    override fun create(): ItemViewModel<Page> {
        return PageDetailViewModelImpl(deeplinkProvider, bannerTracker, handleDeeplink)
    }
}
