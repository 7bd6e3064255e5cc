/*
 * Declares one Koin module that binds each content block factory interface to a concrete factory.
 * The binding, not the interface's name, decides which block class a lookup yields. For example,
 * QuoteContentBlockFactory yields SwitchContentBlockFactory. Two concrete factories back two
 * interfaces each. The module also binds the account view factory and the mapper between domain
 * and UI content blocks.
 */
package com.obvador.app.platform.view.contentBlocks.di

import com.obvador.app.platform.view.contentBlocks.concreteFactory.WelcomeContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.WelcomeBannerContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.BannerContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.ContentBlockFactoryImpl
import com.obvador.app.platform.view.contentBlocks.concreteFactory.CustomContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.DescriptionContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.DividerContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.LinkContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.LinkImageContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.LoginContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.LogoutContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.concreteFactory.SwitchContentBlockFactory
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
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.contentblock.mapper.ContentBlockMapper
import com.obvador.app.platform.view.AccountViewFactory
import com.obvador.app.platform.view.AccountViewFactoryImpl
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Content block factories, each registered unqualified and under "Platform" + its class name.
 */
object ContentBlocksDi {

    /**
     * Every definition uses factory, so each lookup builds a new instance; nothing in this module
     * is kept as a singleton.
     */
    val module = module {
        // BannerContentBlockFactory serves lookups of ContentBlockViewFactory. The named twin
        // below builds the same class, so both keys give the same behaviour.
        factory<ContentBlockViewFactory> { BannerContentBlockFactory() }
        // The qualifier is "Platform" followed by the interface's fully qualified Java class name.
        // A caller must build exactly the same string to reach this binding.
        factory<ContentBlockViewFactory>(named("Platform" + ContentBlockViewFactory::class.java.name)) {
            BannerContentBlockFactory()
        }
        // ContentBlockFactoryImpl takes twelve arguments, and each one is resolved by its
        // parameter type at lookup time. Each of those types needs an unqualified binding in a
        // loaded module. Otherwise resolution fails when ContentBlockManager asks for
        // ManipulableContentBlockFactory.
        factory<ManipulableContentBlockFactory> { ContentBlockFactoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory<ManipulableContentBlockFactory>(named("Platform" + ManipulableContentBlockFactory::class.java.name)) {
            ContentBlockFactoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Lookups of VideoContentBlockFactory are served by LoginContentBlockFactory.
        factory<VideoContentBlockFactory> { LoginContentBlockFactory() }
        factory<VideoContentBlockFactory>(named("Platform" + VideoContentBlockFactory::class.java.name)) {
            LoginContentBlockFactory()
        }
        // LogoutContentBlockFactory needs one dependency, resolved by its parameter type on every
        // lookup.
        factory<ButtonContentBlockFactory> { LogoutContentBlockFactory(get()) }
        factory<ButtonContentBlockFactory>(named("Platform" + ButtonContentBlockFactory::class.java.name)) {
            LogoutContentBlockFactory(get())
        }
        // Lookups of OptionalContentBlockFactory are served by CustomContentBlockFactory.
        factory<OptionalContentBlockFactory> { CustomContentBlockFactory() }
        factory<OptionalContentBlockFactory>(named("Platform" + OptionalContentBlockFactory::class.java.name)) {
            CustomContentBlockFactory()
        }
        // DividerContentBlockFactory backs ContentBlockBuilderFactory here and
        // ListContentBlockFactory further down.
        factory<ContentBlockBuilderFactory> { DividerContentBlockFactory() }
        factory<ContentBlockBuilderFactory>(named("Platform" + ContentBlockBuilderFactory::class.java.name)) {
            DividerContentBlockFactory()
        }
        // Lookups of ImageContentBlockFactory are served by LinkImageContentBlockFactory.
        factory<ImageContentBlockFactory> { LinkImageContentBlockFactory() }
        factory<ImageContentBlockFactory>(named("Platform" + ImageContentBlockFactory::class.java.name)) {
            LinkImageContentBlockFactory()
        }
        // Lookups of WelcomeBannerContentBlockFactory are served by WelcomeContentBlockFactory.
        factory<WelcomeBannerContentBlockFactory> { WelcomeContentBlockFactory() }
        factory<WelcomeBannerContentBlockFactory>(named("Platform" + WelcomeBannerContentBlockFactory::class.java.name)) {
            WelcomeContentBlockFactory()
        }
        // LinkContentBlockFactory backs both TextContentBlockFactory and
        // GalleryContentBlockFactory.
        factory<TextContentBlockFactory> { LinkContentBlockFactory() }
        factory<TextContentBlockFactory>(named("Platform" + TextContentBlockFactory::class.java.name)) {
            LinkContentBlockFactory()
        }
        factory<GalleryContentBlockFactory> { LinkContentBlockFactory() }
        factory<GalleryContentBlockFactory>(named("Platform" + GalleryContentBlockFactory::class.java.name)) {
            LinkContentBlockFactory()
        }
        // This is the second interface backed by DividerContentBlockFactory.
        factory<ListContentBlockFactory> { DividerContentBlockFactory() }
        factory<ListContentBlockFactory>(named("Platform" + ListContentBlockFactory::class.java.name)) {
            DividerContentBlockFactory()
        }
        // ContentBlockRendererFactory yields DescriptionContentBlockFactory, which builds a new
        // DescriptionContentBlock on each call.
        factory<ContentBlockRendererFactory> { DescriptionContentBlockFactory() }
        factory<ContentBlockRendererFactory>(named("Platform" + ContentBlockRendererFactory::class.java.name)) {
            DescriptionContentBlockFactory()
        }
        // QuoteContentBlockFactory yields SwitchContentBlockFactory, so a lookup under this
        // interface builds switch rows.
        factory<QuoteContentBlockFactory> { SwitchContentBlockFactory() }
        factory<QuoteContentBlockFactory>(named("Platform" + QuoteContentBlockFactory::class.java.name)) {
            SwitchContentBlockFactory()
        }
        // what the legacy account screen (MyAccountFragment) reads to lay its blocks out
        factory<AccountViewFactory> { AccountViewFactoryImpl() }
        // The mapper is registered only under this name, so an unqualified Mapper lookup will not
        // find it. Koin keys bindings by class and qualifier, and generic arguments are erased, so
        // the name is what tells this Mapper apart from other Mapper bindings.
        factory<Mapper<UIContentBlock, ContentBlock>>(named("domainToUIContentBlockMapperName")) { ContentBlockMapper() }
    }
}
