package com.obvador.app.platform.domain.analytics.v2.content

/**
 * Content taps, such as a home banner: [title] of the content and its [type].
 */
interface ContentV2Tracker {
    fun trackContentClick(title: String, type: String)
}
