package com.obvador.app.client.view.links.navigator

import android.content.Context
import com.obvador.app.client.domain.model.DeepLinkTarget
import com.obvador.app.client.navigation.ClientNavigator
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.content.links.navigator.ClientLinksNavigator

/**
 * Handles the navigations of the application given any of the supported deep links
 */
class DeepLinkHandler(private val navigator: ClientNavigator) : ClientLinksNavigator {

    /**
     * ProductLink opens swipe to like for its category; HomeLink goes back one step and CartLink
     * opens the rewards. No other navigation happens for any target, and context is not read.
     */
    override fun navigate(context: Context?, deepLink: DeepLink.ClientDeepLink) {
        when (val deepLinkTarget = deepLink.customDeepLink) {
            is DeepLinkTarget.ProductLink -> {
                navigator.openSwipeToLike(deepLinkTarget.url)
            }
            is DeepLinkTarget.HomeLink -> {
                navigator.goBack()
            }
            is DeepLinkTarget.CartLink -> {
                navigator.openRewards()
            }
        }
    }
}
