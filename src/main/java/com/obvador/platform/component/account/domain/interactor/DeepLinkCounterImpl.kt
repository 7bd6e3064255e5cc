/*
 * Keeps deep link counts in a state flow, so a new observer gets the current map at once and then
 * every replacement.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DeepLinkCounterImpl : DeepLinkCounter {

    private val deepLinks: MutableStateFlow<Map<DeepLink, Int>> = MutableStateFlow(value = mapOf())

    /**
     * Copies the map before writing, so the published map is never changed in place. A repeated
     * link has its count replaced, not added to.
     */
    override fun recordDeepLink(deepLink: DeepLink, count: Int) {
        val oldListOfDeepLinkWithCounter = deepLinks.value.toMutableMap()
        val newListOfDeepLinkWithCounter = oldListOfDeepLinkWithCounter
                .apply { this[deepLink] = count }
        deepLinks.update { newListOfDeepLinkWithCounter }
    }

    override fun invoke(): Flow<Map<DeepLink, Int>> {
        return deepLinks
    }
}
