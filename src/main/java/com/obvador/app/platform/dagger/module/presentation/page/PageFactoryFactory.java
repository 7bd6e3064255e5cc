/*
 * Builds the PageFactory for PagesFragment by passing a PageLinkResolver, a BannerTracker and the
 * fragment to PageModule.createPageFactory. The three inputs come from separate providers that are
 * stored at construction. get resolves them in the order link resolver, banner tracker, fragment,
 * then delegates to the static provideFactory.
 */
package com.obvador.app.platform.dagger.module.presentation.page;

import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker;
import com.obvador.app.platform.presentation.page.factory.PageFactory;
import com.obvador.app.platform.view.page.PageLinkResolver;
import com.obvador.app.platform.view.page.fragment.PagesFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageFactoryFactory implements Factory<PageFactory> {
    private final PageModule module;
    private final Provider<PageLinkResolver> pageLinkResolverProvider;
    private final Provider<BannerTracker> bannersProvider;
    private final Provider<PagesFragment> fragmentProvider;

    public PageFactoryFactory(PageModule module, Provider<PageLinkResolver> pageLinkResolverProvider,
            Provider<BannerTracker> bannersProvider, Provider<PagesFragment> fragmentProvider) {
        this.module = module;
        this.pageLinkResolverProvider = pageLinkResolverProvider;
        this.bannersProvider = bannersProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static PageFactoryFactory create(PageModule module,
            Provider<PageLinkResolver> pageLinkResolverProvider, Provider<BannerTracker> bannersProvider,
            Provider<PagesFragment> fragmentProvider) {
        return new PageFactoryFactory(module, pageLinkResolverProvider, bannersProvider, fragmentProvider);
    }

    public static PageFactory provideFactory(PageModule module,
            PageLinkResolver pageLinkResolver, BannerTracker bannerTracker, PagesFragment fragment) {
        // The arguments go to createPageFactory in the same order as the parameters. A null result
        // makes checkNotNullFromProvides throw a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPageFactory(pageLinkResolver, bannerTracker, fragment));
    }

    @Override
    public PageFactory get() {
        // Each get resolves all three providers afresh and calls the module again. This class
        // keeps no instance, so any reuse of a PageFactory must come from the module or the
        // providers.
        return provideFactory(module, pageLinkResolverProvider.get(), bannersProvider.get(), fragmentProvider.get());
    }
}
