/*
 * Builds the Koin module that wires the links view model, the deep link navigator, the client
 * links navigator and the URI extractor, and keeps a registry of extra deep link handling.
 * registerAdditionalDeepLink adds a mapper to the data layer's shared mapper list and a navigator
 * to this object's list. The navigator factory passes that same list instance to each
 * DeepLinkHandler it builds. Each definition is a factory, so every request creates a new
 * instance.
 */
package com.obvador.platform.view.content.links.di

import android.app.Activity
import com.obvador.platform.component.links.data.di.additionalDeepLinkMappers
import com.obvador.platform.component.links.data.mapper.AdditionalDeepLinkMapper
import com.obvador.platform.view.content.links.navigator.AdditionalDeepLinkNavigator
import com.obvador.platform.view.content.links.navigator.ClientLinksNavigator
import com.obvador.platform.view.content.links.navigator.DeepLinkHandler
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.platform.view.content.links.navigator.DefaultClientLinksNavigator
import com.obvador.platform.view.content.links.provider.DefaultUriExtractor
import com.obvador.platform.view.content.links.provider.UriExtractor
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel
import com.obvador.platform.view.content.links.viewmodel.LinksViewModelImpl
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object LinksDiModule {

/**
 * Each DeepLinkHandler built by the navigator factory receives this instance.
 */
val additionalDeepLinkNavigators = ArrayList<AdditionalDeepLinkNavigator>()

/**
 * Adds the mapper and navigator as a pair, one to each list, so both lists grow together.
 */
fun registerAdditionalDeepLink(
    uriLinkToAdditionalDeeplinkMapper: AdditionalDeepLinkMapper,
    additionalDeepLinkNavigator: AdditionalDeepLinkNavigator
) {
    // This list belongs to the links data DI package, not to this object.
    additionalDeepLinkMappers.add(uriLinkToAdditionalDeeplinkMapper)
    additionalDeepLinkNavigators.add(additionalDeepLinkNavigator)
}

// Every type is registered twice: unqualified and under a "Platform" + class name qualifier.
val module: Module = module {

    // Koin resolves all three constructor arguments by type from the graph.
    val linksViewModelFactory: Definition<LinksViewModel> = {
        LinksViewModelImpl(get(), get(), get())
    }
    listOf(
        factory(definition = linksViewModelFactory),
        factory(named("Platform" + LinksViewModel::class.java.name), linksViewModelFactory)
    )

    // Callers must supply an Activity through parametersOf. It is forwarded when resolving the
    // second and fourth dependencies, so their definitions also receive it.
    val navigatorFactory: Definition<DeepLinkNavigator> = { (activity: Activity) ->
        DeepLinkHandler(
            activity,
            get { parametersOf(activity) },
            get(),
            get { parametersOf(activity) },
            additionalDeepLinkNavigators
        )
    }
    listOf(
        factory(definition = navigatorFactory),
        factory(named("Platform" + DeepLinkNavigator::class.java.name), navigatorFactory)
    )

    val deepLinkNavigatorFactory: Definition<ClientLinksNavigator> = {
        DefaultClientLinksNavigator()
    }
    listOf(
        factory(definition = deepLinkNavigatorFactory),
        factory(named("Platform" + ClientLinksNavigator::class.java.name), deepLinkNavigatorFactory)
    )

    // No dependencies are needed, so a plain new instance is returned each time.
    val linkProviderFactory: Definition<UriExtractor> = {
        DefaultUriExtractor()
    }
    listOf(
        factory(definition = linkProviderFactory),
        factory(named("Platform" + UriExtractor::class.java.name), linkProviderFactory)
    )
}
}
