/*
 * Turns a raw deep-link string into a DeepLink by normalizing it with the UriFixer, wrapping it in
 * a UriLink with a null second argument, and resolving that through DeepLinkFromUriLink.
 */
package com.obvador.platform.component.categories.domain.interactor

import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.poqresult.PoqResult

internal class DeepLinkResolverImpl(
    private val getDeepLinkFromUriLink: DeepLinkFromUriLink,
    private val uriValidator: UriFixer
) : DeepLinkResolver {

    override fun resolve(deepLink: String): DeepLink? {
        // Any Failure becomes null, so callers cannot tell why resolution failed.
        return when (val result = getDeepLinkFromUriLink.resolve(UriLink(uriValidator.normalize(deepLink), null))) {
            is PoqResult.Success -> result.value
            is PoqResult.Failure -> null
        }
    }
}
