package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Base client links navigator. It does not navigate anywhere.
 */
class DefaultClientLinksNavigator : ClientLinksNavigator {
    override fun navigate(context: Context?, deepLink: DeepLink.ClientDeepLink) = Unit
}
