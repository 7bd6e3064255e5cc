/*
 * Declares Koin factories for the deep-link interactors and the URI fixer, so each lookup builds a
 * new instance whose constructor arguments are resolved by type from the container.
 */
package com.obvador.platform.component.links.domain.di

import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLinkImpl
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromWebUrl
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromWebUrlImpl
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.component.links.domain.util.UriSchemeFixer
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Every definition is registered twice: unqualified and under a "Platform"-prefixed qualifier.
val linksModule: Module = module {

    factory<DeepLinkFromUriLink> { DeepLinkFromUriLinkImpl(get()) }

    // The qualifier is "Platform" followed by the interface's fully qualified name, so a caller
    // must build that same string to get this binding.
    factory<DeepLinkFromUriLink>(named("Platform" + DeepLinkFromUriLink::class.java.name)) {
        DeepLinkFromUriLinkImpl(get())
    }

    // Resolution fails when this factory runs if any of the three dependencies is not resolvable
    // in the container.
    factory<DeepLinkFromWebUrl> { DeepLinkFromWebUrlImpl(get(), get(), get()) }

    factory<DeepLinkFromWebUrl>(named("Platform" + DeepLinkFromWebUrl::class.java.name)) {
        DeepLinkFromWebUrlImpl(get(), get(), get())
    }

    factory<UriFixer> { UriSchemeFixer(get()) }

    factory<UriFixer>(named("Platform" + UriFixer::class.java.name)) { UriSchemeFixer(get()) }
}
