/*
 * Holds a count for each deep link and lets callers observe the whole map as it changes.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink
import kotlinx.coroutines.flow.Flow

interface DeepLinkCounter {

    fun recordDeepLink(deepLink: DeepLink, count: Int)

    operator fun invoke(): Flow<Map<DeepLink, Int>>
}
