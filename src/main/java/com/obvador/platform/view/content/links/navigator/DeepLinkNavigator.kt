package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Navigates the app depending on a provided deeplink.
 */
interface DeepLinkNavigator {
    /**
     * Based on [deepLink] and [context] navigates to the corresponding link on the app.
     */
    fun navigate(context: Context?, deepLink: DeepLink)
}
