/*
 * Forwards each user change to AppsFlyer by setting its customer user id to the user's poqUserId.
 */
package com.obvador.app.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import com.obvador.platform.user.domain.model.UserId

class AppsFlyerCustomerIdSetterImpl(private val appsFlyerLib: AppsFlyerLib) : UserEventListener {

    override fun onUserChanged(userId: UserId) = appsFlyerLib.setCustomerUserId(userId.poqUserId)
}
