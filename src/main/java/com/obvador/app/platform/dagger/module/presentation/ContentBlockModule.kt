/*
 * Builds the content block factory for Dagger from two containers: most collaborators are fetched
 * from Koin through KoinComponent.get, while the button factory and the adapter are bound as
 * Dagger aliases of concrete implementations. The logout factory flows from
 * contentBlockLogoutButtonFactory into contentBlockFactory, so in this graph the button slot of
 * ContentBlockFactoryImpl is filled by the logout variant. No provider here carries a scope
 * annotation, so Dagger calls each one again for every injection.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockAdapter
import com.obvador.app.platform.view.contentBlocks.base.PlatformContentBlockAdapterFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.ContentBlockFactoryImpl
import com.obvador.app.platform.view.contentBlocks.concreteFactory.LogoutContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.BannerContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ButtonContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockBuilderFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockRendererFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockViewFactory
import com.obvador.app.platform.view.contentBlocks.factory.GalleryContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ImageContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ListContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ManipulableContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.OptionalContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.QuoteContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.TextContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.VideoContentBlockFactory
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
class ContentBlockModule : KoinComponent {

    /**
     * Every sub-factory except the button one is looked up in Koin; only the button factory
     * arrives as a Dagger parameter, which is how the logout implementation gets in.
     */
    @Provides
    fun contentBlockFactory(ContentBlockLogoutButtonFactory: ButtonContentBlockFactory): ManipulableContentBlockFactory {
        // Each get call resolves when this provider runs, so a missing Koin definition fails at
        // the first injection of the factory rather than when Dagger generates code.
        return ContentBlockFactoryImpl(
            optionContentBlockFactory = get<OptionalContentBlockFactory>(),
            galleryContentBlockFactory = get<GalleryContentBlockFactory>(),
            textContentBlockFactory = get<TextContentBlockFactory>(),
            buttonContentBlockFactory = ContentBlockLogoutButtonFactory,
            listContentBlockFactory = get<ListContentBlockFactory>(),
            videoContentBlockFactory = get<VideoContentBlockFactory>(),
            viewItemFactory = get<ContentBlockViewFactory>(),
            bannerContentBlockFactory = get<BannerContentBlockFactory>(),
            rendererFactory = get<ContentBlockRendererFactory>(),
            contentBlockBuilderFactory = get<ContentBlockBuilderFactory>(),
            quoteContentBlockFactory = get<QuoteContentBlockFactory>(),
            imageContentBlockFactory = get<ImageContentBlockFactory>()
        )
    }

    @Provides
    fun myAccountAnalytics(): MyAccountAnalytics {
        // Delegates to Koin so that classes injected by Dagger can receive the analytics instance
        // registered there.
        return get()
    }

    @Provides
    fun contentBlockAdapter(platformContentBlockAdapterFactory: PlatformContentBlockAdapterFactory): ContentBlockAdapter {
        // Exposes the platform adapter factory as the ContentBlockAdapter; Dagger has to be able
        // to construct PlatformContentBlockAdapterFactory itself.
        return platformContentBlockAdapterFactory
    }

    @Provides
    fun userInteractor(): CreateAndSaveDefaultUser {
        // Bridges the default-user interactor from Koin into the Dagger graph.
        return get()
    }

    @Provides
    fun contentBlockLogoutButtonFactory(poqContentBlockLogoutButtonFactory: LogoutContentBlockFactory): ButtonContentBlockFactory {
        // This binding is what contentBlockFactory receives as its button factory parameter.
        return poqContentBlockLogoutButtonFactory
    }
}
