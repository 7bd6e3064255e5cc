/*
 * Forwards a mapped AppsflyerEvent to AppsFlyer, logging its name and values through the injected
 * AppsFlyerLib with the held Context.
 */
package com.obvador.app.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.obvador.app.platform.data.analytics.AnalyticsEventSender

class AppsflyerEventSender(
    private val appsFlyerLib: AppsFlyerLib,
    private val context: Context
) : AnalyticsEventSender<AppsflyerEvent> {

    override fun send(event: AppsflyerEvent) {
        appsFlyerLib.logEvent(context, event.name, event.values)
    }
}
