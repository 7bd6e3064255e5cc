// Stand-in for Algolia's InstantSearch Insights for Android, written for this project (the library is
// not served). It queues the events and sends them, in batches, as JSON to the insights endpoint
// whose base URL the app's configuration gives (see registerInsights).
package com.algolia.instantsearch.insights

import com.algolia.search.model.insights.InsightsEvent

interface Insights {

    fun viewed(event: InsightsEvent.View)

    fun clicked(event: InsightsEvent.Click)

    fun converted(event: InsightsEvent.Conversion)

    /** Events wait until this many are queued, then go out together. */
    fun setMinBatchSize(size: Int)

    class Configuration(
        val connectTimeoutInMilliseconds: Long,
        val readTimeoutInMilliseconds: Long
    )
}
