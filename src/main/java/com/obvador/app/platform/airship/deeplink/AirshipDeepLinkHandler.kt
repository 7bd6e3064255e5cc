package com.obvador.app.platform.airship.deeplink

import android.content.Context

import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink
import com.urbanairship.messagecenter.g
import com.urbanairship.preferencecenter.c

class AirshipDeepLinkHandler : DeepLinkNavigator {

    /**
     * Any DefaultDeepLink that is not an AirshipDeepLink is ignored.
     */
    override fun navigate(context: Context?, deepLink: DefaultDeepLink) {
        if (deepLink is AirshipDeepLink) {
            // The when covers both sealed subclasses.
            when (deepLink) {
                is AirshipDeepLink.MessageCenterLink -> {
                    g.s().u(deepLink.id)
                }
                is AirshipDeepLink.PreferenceCenterLink -> {
                    c.h.a().s(deepLink.id)
                }
            }
        }
    }
}
