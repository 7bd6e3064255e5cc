package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Extra navigator for the links that can't be implemented on the [DeepLinkHandler] by default.
 */
interface AdditionalDeepLinkNavigator {

    /**
     * Based on [deepLink] and [context] navigates to the corresponding link on the app.
     */
    fun navigate(context: Context?, deepLink: DeepLink.DefaultDeepLink)
}
