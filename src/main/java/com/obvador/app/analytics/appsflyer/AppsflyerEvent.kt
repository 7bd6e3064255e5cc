/*
 * Holds an AppsFlyer event name and its parameter map, which is empty by default.
 */
package com.obvador.app.analytics.appsflyer

data class AppsflyerEvent(val name: String, val values: Map<String, Any> = emptyMap())
