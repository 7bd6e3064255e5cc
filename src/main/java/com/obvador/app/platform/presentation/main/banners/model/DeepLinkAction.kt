/*
 * Callback contract through which banner clicks pass on a deep link to be handled.
 */
package com.obvador.app.platform.presentation.main.banners.model

import com.obvador.platform.component.links.domain.model.DeepLink

interface DeepLinkAction {

    fun onDeepLink(deepLink: DeepLink)
}
