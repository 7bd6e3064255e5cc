/*
 * Declares a single init hook, called last in the AppsFlyer startup callback.
 */
package com.obvador.app.analytics.appsflyer

interface AppsflyerLifecycle {

    fun init()
}
