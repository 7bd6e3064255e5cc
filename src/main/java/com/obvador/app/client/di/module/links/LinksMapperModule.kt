/*
 * Registers the client deep-link mapper under the links qualifier as a wrapper around the
 * platform's mapper, which it fetches from Koin under a name derived from that qualifier.
 */
package com.obvador.app.client.di.module.links

import com.obvador.app.client.data.mapper.LinkActionMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.di.getQualifierName
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val linksMapperModule: Module = module {
    // Bound under the qualifier from getQualifierName; the wrapped mapper is resolved under a
    // longer name built from it.
    factory<Mapper<DeepLink.ClientDeepLink?, UriLink>>(named(getQualifierName())) {
        val uriHelper: UriHelper = get()
        val qualifier = named(getQualifierName())
        // The platform's own mapper is registered under "<qualifier>Platform<mapper class name>"
        val clientMapper: Mapper<DeepLink.ClientDeepLink?, UriLink> =
            get(named((qualifier.value ?: "") + "Platform" + Mapper::class.java.name))
        // Both dependencies are resolved on each factory call, so a missing platform mapper fails
        // at injection time.
        LinkActionMapper(uriHelper, clientMapper)
    }
}
