/*
 * Opens the Airship screen a deep link points to, handing the link's id to the Airship message
 * center or preference center.
 */
package com.obvador.app.platform.airship.deeplink

import android.content.Context

import com.obvador.platform.component.links.domain.model.DeepLink.DefaultDeepLink
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.preferencecenter.PreferenceCenter

class AirshipDeepLinkHandler : DeepLinkNavigator {

    override fun navigate(context: Context?, deepLink: DefaultDeepLink) {
        // Any link that isn't an Airship link is ignored and nothing opens.
        if (deepLink is AirshipDeepLink) {
            when (deepLink) {
                is AirshipDeepLink.MessageCenterLink -> {
                    // The id passed on here may be null.
                    MessageCenter.shared().showMessageCenter(deepLink.id)
                }
                is AirshipDeepLink.PreferenceCenterLink -> {
                    PreferenceCenter.shared().open(deepLink.id)
                }
            }
        }
    }
}
