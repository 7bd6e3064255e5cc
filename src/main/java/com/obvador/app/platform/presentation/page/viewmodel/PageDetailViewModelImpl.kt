/*
 * Binds a Page's title and url into observable fields. On click it records a home action with the
 * page title, then passes the page's resolved deep link to the injected callback.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.view.page.PageLinkResolver
import com.obvador.platform.component.links.domain.model.DeepLink

class PageDetailViewModelImpl(
    private val modularPageListDeeplinkProvider: PageLinkResolver,
    private val bannerTracker: BannerTracker,
    private val handleDeeplink: (DeepLink) -> Unit
) : PageDetailViewModel {

    /**
     * This is null until updateModel runs, so clicks before that do nothing.
     */
    private var page: Page? = null
    override val title: ObservableField<String> = ObservableField()

    override val descriptionVisible: ObservableBoolean = ObservableBoolean()

    override val description: ObservableField<String> = ObservableField()

    override fun onClick() {
        page?.let {
            // Tracking runs before the deep link is resolved and handled.
            bannerTracker.trackHomeAction(it.title)
            handleDeeplink.invoke(modularPageListDeeplinkProvider.toDeepLink(it))
        }
    }

    override fun updateModel(model: Page) {
        page = model
        title.set(model.title)
        // The url doubles as the description. A null or empty url, for example "", sets
        // descriptionVisible to false.
        descriptionVisible.set(!model.url.isNullOrEmpty())
        description.set(model.url)
    }
}
