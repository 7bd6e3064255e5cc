/*
 * Declares the six search events; SearchAnalytics sends each as one event labelled with its
 * argument.
 */
package com.obvador.app.platform.domain.analytics.v1.search

interface SearchTracker {
    fun trackNoResults(query: String)
    fun trackSearch(query: String)
    fun trackHistory(label: String)
    fun trackSuccessfulSearch(query: String)
    fun trackPredictiveSearch(label: String)
    fun trackUnsuccessfulSearch(query: String)
}
