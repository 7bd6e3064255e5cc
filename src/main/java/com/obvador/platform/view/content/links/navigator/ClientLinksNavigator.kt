package com.obvador.platform.view.content.links.navigator

import android.content.Context
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Navigates to the links that are specific to a client.
 */
interface ClientLinksNavigator {

    /**
     * Navigate to a specified link, depending on the client's needs.
     */
    fun navigate(context: Context?, deepLink: DeepLink.ClientDeepLink)
}
