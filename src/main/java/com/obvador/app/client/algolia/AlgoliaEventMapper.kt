package com.obvador.app.client.algolia

import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.user.domain.interactor.GetUser

/**
 * Maps analytics events to Algolia insights events.
 *
 * @property getUser The use case for getting the current user.
 */
class AlgoliaEventMapper(
    private val getUser: GetUser,
    private val countryConfigResourceMapper: CountryConfigMapper,
    private val resourceProvider: ResourceProvider,
) : AnalyticsEventFactory<InsightsEvent> {

    /**
     * Creates an Algolia insights event for adding a product to the user's bag.
     *
     * @param event The analytics event to map.
     * @return The mapped Algolia insights event.
     */
    private fun createAddToBagEvent(event: AnalyticsEvent): InsightsEvent? {
        // The Algolia event name is the action string itself, e.g. "addToBag". The index and user
        // token are looked up again for every event.
        return InsightsEvent.Click(
            eventName = EventName(event.action),
            indexName = IndexName(getIndexName()),
            userToken = UserToken(getUser().poqUserId),
            resources = buildObjectIds(event),
        )
    }

    /**
     * Creates an Algolia insights event for a completed order.
     *
     * @param event The analytics event to map.
     * @return The mapped Algolia insights event.
     */
    private fun createOrderEvent(event: AnalyticsEvent): InsightsEvent? {
        return InsightsEvent.Conversion(
            eventName = EventName(event.action),
            indexName = IndexName(getIndexName()),
            userToken = UserToken(getUser().poqUserId),
            resources = buildObjectIds(event),
        )
    }

    /**
     * Creates an Algolia insights event for viewing the product list page.
     *
     * @param event The analytics event to map.
     * @return The mapped Algolia insights event.
     */
    private fun createViewPlpEvent(event: AnalyticsEvent): InsightsEvent? {
        return InsightsEvent.View(
            eventName = EventName(event.action),
            indexName = IndexName(getIndexName()),
            userToken = UserToken(getUser().poqUserId),
            resources = buildObjectIds(event),
        )
    }

    /**
     * This is read on every event, so events follow the country configuration current at that
     * moment, not the one seen when Insights was registered.
     */
    private fun getIndexName():String{
        return resourceProvider.getString(countryConfigResourceMapper.getAlgoliaIndexNameResource())
    }

    /**
     * Builds ObjectIDs for an Algolia insights event.
     *
     * @param event The analytics event to convert.
     * @return ObjectIDs for the Algolia insights event including product and additional details.
     */
    private fun buildObjectIds(event: AnalyticsEvent): InsightsEvent.Resources {
        // Object IDs are built as strings from property entries and the payload, not looked up
        // from products.
        val objectIdList = mutableListOf<ObjectID>()

        // Add every non-empty property entry as an object ID
        event.properties?.map { extraParam ->
            if (extraParam.value.isNotEmpty()) {
                // A Map.Entry prints as "key=value", so the property "sku" to "123" gives the ID
                // "sku=123". Entries with an empty value are skipped.
                objectIdList.add(ObjectID(extraParam.toString()))
            }
        }

        // Add payload if present
        event.payload?.let { payload ->
            if (payload is List<*>) {
                // The whole list becomes one ID from its toString, e.g. listOf("a", "b") gives
                // "[a, b]". A payload that is not a List adds nothing.
                objectIdList.add(ObjectID(payload.toString()))
            }
        }

        // The list is empty when there are no non-empty properties and no list payload.
        return InsightsEvent.Resources.ObjectIDs(objectIdList)
    }

    /**
     * Creates an Algolia insights event from an analytics event.
     *
     * @param event The analytics event to be converted.
     * @return The Algolia insights event if applicable, or null if no matching event type.
     */
    override fun createEvent(event: AnalyticsEvent): InsightsEvent? {
        // Only these three actions reach Algolia; any other action, with any casing difference,
        // returns null.
        return when (event.action) {
            "addToBag" -> createAddToBagEvent(event)   // Add product to the user's bag.
            "order" -> createOrderEvent(event)         // Completed order event.
            "viewPlp" -> createViewPlpEvent(event)    // Viewed the product list page (PLP).
            else -> null                               // No matching event type.
        }
    }
}
