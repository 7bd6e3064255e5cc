/*
 * Bridges Koin and Dagger for the page list screen. Some providers pull the interactors, banner
 * tracker and link resolver out of the Koin container. Others expose concrete classes that Dagger
 * already supplies under the interface types the screen asks for. createPageFactory joins the
 * Koin-sourced resolver and tracker with the PagesFragment, so a fragment must be present in the
 * graph before a PageFactory can be built.
 */
package com.obvador.app.platform.dagger.module.presentation.page

import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.domain.interactor.page.GetRootPages
import com.obvador.app.platform.domain.interactor.page.GetSubPages
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.factory.presentation.page.DeeplinkPageViewModelFactory
import com.obvador.app.platform.factory.presentation.page.PageViewModelFactory
import com.obvador.app.platform.factory.view.more.MorePageViewFactory
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.page.factory.PageFactory
import com.obvador.app.platform.presentation.page.factory.PageHeaderViewModelFactory
import com.obvador.app.platform.presentation.page.viewmodel.PageListScreen
import com.obvador.app.platform.presentation.page.viewmodel.PageListViewModelImpl
import com.obvador.app.platform.view.page.PageLinkResolver
import com.obvador.app.platform.view.page.adapter.PagesAdapter
import com.obvador.app.platform.view.page.factory.PageViewHolderFactory
import com.obvador.app.platform.view.page.fragment.PagesFragment
import com.obvador.app.platform.view.page.viewbinder.PageViewBinder
import com.obvador.app.platform.view.page.viewbinder.ViewBinder
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Module to inject page dependencies.
 */
@Module
class PageModule : KoinComponent {

    /**
     * Delegates to the Koin container. Whether each injection gets a fresh or shared instance
     * depends on how Koin defines it.
     */
    @Provides
    fun providePageInteractor(): GetRootPages = get()

    @Provides
    fun providePageRepositoryInteractor(): GetSubPages = get()

    @Provides
    fun provideBannerTracker(): BannerTracker = get()

    /**
     * The link resolver also comes from Koin, and it feeds createPageFactory below.
     */
    @Provides
    fun providePageView(): PageLinkResolver = get()

    /**
     * Hands out the PageViewModelFactory instance Dagger supplies, typed as the header factory
     * interface.
     */
    @Provides
    fun providePageFactory(factory: PageViewModelFactory): PageHeaderViewModelFactory = factory

    /**
     * The bound reference fragment::openDeepLink keeps the fragment reachable for as long as the
     * factory lives. Deeplinks handled by the created view models are routed back into that
     * fragment.
     */
    @Provides
    fun createPageFactory(
        deeplinkProvider: PageLinkResolver,
        bannerTracker: BannerTracker,
        fragment: PagesFragment
    ): PageFactory = DeeplinkPageViewModelFactory(
        deeplinkProvider = deeplinkProvider,
        bannerTracker = bannerTracker,
        handleDeeplink = fragment::openDeepLink
    )

    /**
     * Like the bindings below, this returns its argument unchanged. Replacing an implementation
     * only means changing the parameter type here.
     */
    @Provides
    fun provideMoreFactory(factory: MorePageViewFactory): PageViewHolderFactory = factory

    @Provides
    fun providePagesAdapter(pagesAdapter: PagesAdapter): RxListAdapter<Page> = pagesAdapter

    @Provides
    fun provideViewBinder(viewBinder: PageViewBinder): ViewBinder = viewBinder

    @Provides
    fun providePageViewModel(viewModel: PageListViewModelImpl): PageListScreen = viewModel
}
