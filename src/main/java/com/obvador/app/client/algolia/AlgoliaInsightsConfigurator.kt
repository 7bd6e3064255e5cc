/*
 * Registers Algolia Insights with the application ID and API key from fixed string resources and
 * an index name whose resource is chosen by the country configuration mapper, so the index follows
 * the active country.
 */
package com.obvador.app.client.algolia

import android.content.Context
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import com.store.liverpoolfc.R

class AlgoliaInsightsConfigurator(
    private val context: Context,
    private val countryConfigResourceMapper: CountryConfigMapper
) {
    fun configure(){
        // A minimum batch size of one lets each event go out without waiting for others to
        // accumulate; LogLevel.None keeps SDK logging off.
        registerInsights(
            context,
            ApplicationID(context.getString(R.string.algolia_app_id)),
            APIKey(context.getString(R.string.algolia_api_key)),
            IndexName(context.getString(countryConfigResourceMapper.getAlgoliaIndexNameResource())),
            Insights.Configuration(
                5000L,
                5000L
            ),
            LogLevel.None
        ).setMinBatchSize(1)
    }
}
