package com.obvador.app.client.algolia

import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.sharedInsights
import com.algolia.search.model.insights.InsightsEvent
import com.obvador.app.platform.data.analytics.AnalyticsEventSender

/**
 * AlgoliaInsightsTracker implements the [AnalyticsEventSender] interface and provides a way to track analytic events
 * using Algolia Insights.
 */
class AlgoliaInsightsTracker : AnalyticsEventSender<InsightsEvent> {
    /**
     * [sendView], [sendClick] and [sendConversion] send an analytic event using Algolia Insights for view plp, add to cart and order
     * purchase analytic event respectively.
     *
     * @param insights the Algolia Insights instance used for sending the analytic event
     * @param event the analytic event to be sent
     */
    private fun sendView(insights: Insights, event: InsightsEvent) {
        // The event is rebuilt with System.currentTimeMillis(), so the time sent is the moment it
        // is handed to Insights. Click and conversion below follow the same pattern.
        insights.viewed(
            InsightsEvent.View(
                event.eventName,
                event.indexName,
                event.userToken,
                System.currentTimeMillis(),
                event.queryID,
                event.resources,
            ),
        )
    }

    /**
     * [sendView], [sendClick] and [sendConversion] send an analytic event using Algolia Insights for view plp, add to cart and order
     * purchase analytic event respectively.
     *
     * @param insights the Algolia Insights instance used for sending the analytic event
     * @param event the analytic event to be sent
     */
    private fun sendClick(insights: Insights, event: InsightsEvent) {
        insights.clicked(
            InsightsEvent.Click(
                event.eventName,
                event.indexName,
                event.userToken,
                System.currentTimeMillis(),
                event.queryID,
                event.resources,
            ),
        )
    }

    /**
     * [sendView], [sendClick] and [sendConversion] send an analytic event using Algolia Insights for view plp, add to cart and order
     * purchase analytic event respectively.
     *
     * @param insights the Algolia Insights instance used for sending the analytic event
     * @param event the analytic event to be sent
     */
    private fun sendConversion(insights: Insights, event: InsightsEvent.Conversion) {
        // This takes the narrowed type from the smart cast in send, so only conversion events can
        // reach it.
        insights.converted(
            InsightsEvent.Conversion(
                event.eventName,
                event.indexName,
                event.userToken,
                System.currentTimeMillis(),
                event.queryID,
                event.resources,
            ),
        )
    }

    /**
     * Sends an Algolia analytics event
     *
     * @param event The InsightsEvent object containing the event data to send.
     */
    override fun send(event: InsightsEvent) {
        // While sharedInsights is null, for example before AlgoliaInsightsConfigurator.configure
        // has registered Insights, events are dropped without any error.
        sharedInsights?.let { insights ->
            when (event) {
                is InsightsEvent.View -> sendView(insights, event)
                is InsightsEvent.Click -> sendClick(insights, event)
                is InsightsEvent.Conversion -> sendConversion(insights, event)
            }
        }
    }
}
