package com.obvador.platform.component.categories.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Failures come back as null, so callers cannot tell why a link did not resolve.
 */
interface DeepLinkResolver {

    /**
     * Resolves the deep link for the given [deepLink].
     * @params deepLink The deep link to be resolved.
     * @return DeepLink object or null if the deep link cannot be resolved.
     */
    fun resolve(deepLink: String) : DeepLink?
}
