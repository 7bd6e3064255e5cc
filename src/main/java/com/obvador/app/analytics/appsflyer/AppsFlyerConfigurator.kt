/*
 * Declares a hook that receives the AppsFlyerLib instance so further settings can be applied to
 * it.
 */
package com.obvador.app.analytics.appsflyer

import com.appsflyer.AppsFlyerLib

interface AppsFlyerConfigurator {

    fun configure(appsFlyerLib: AppsFlyerLib)
}
