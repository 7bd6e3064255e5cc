// Stand-in for Algolia's InstantSearch Insights for Android, written for this project (the library is
// not served): registration, the shared instance and the batching sender. The events go as JSON
// ({"events": [...]}, in the served Algolia client's own serialisation) by POST to
// <algolia_insights_url>1/events, where algolia_insights_url is a string resource of the app (a
// setting that points at the stub server). Without that setting nothing is sent.
package com.algolia.instantsearch.insights

import android.content.Context
import android.util.Log
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.InsightsEvent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The instance that registerInsights made last, or null before it runs. */
var sharedInsights: Insights? = null
    private set

fun registerInsights(
    context: Context,
    appId: ApplicationID,
    apiKey: APIKey,
    indexName: IndexName,
    configuration: Insights.Configuration,
    clientLogLevel: LogLevel
): Insights {
    val setting = context.resources.getIdentifier("algolia_insights_url", "string", context.packageName)
    val baseUrl = if (setting != 0) context.getString(setting) else null
    return BatchingInsights(baseUrl, appId, apiKey, configuration, clientLogLevel).also {
        Log.d(TAG, "Insights registered for index ${indexName.raw}")
        sharedInsights = it
    }
}

private const val TAG = "AlgoliaInsights"

private class BatchingInsights(
    private val baseUrl: String?,
    private val appId: ApplicationID,
    private val apiKey: APIKey,
    private val configuration: Insights.Configuration,
    private val logLevel: LogLevel
) : Insights {

    private val queue = mutableListOf<InsightsEvent>()
    private var minBatchSize = 10
    private val sender = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, TAG).apply { isDaemon = true }
    }

    override fun viewed(event: InsightsEvent.View) = track(event)

    override fun clicked(event: InsightsEvent.Click) = track(event)

    override fun converted(event: InsightsEvent.Conversion) = track(event)

    override fun setMinBatchSize(size: Int) {
        minBatchSize = size
    }

    private fun track(event: InsightsEvent) {
        val batch = synchronized(queue) {
            queue.add(event)
            if (queue.size < minBatchSize) return
            queue.toList().also { queue.clear() }
        }
        sender.execute { send(batch) }
    }

    /** A batch that fails goes back to the front of the queue and leaves with the next one. */
    private fun send(batch: List<InsightsEvent>) {
        if (baseUrl == null) {
            Log.w(TAG, "No algolia_insights_url setting: ${batch.size} events not sent")
            return
        }
        val body = JsonObject(mapOf("events" to JsonArray(batch.map { Json.encodeToJsonElement(InsightsEvent, it) })))
        try {
            val connection = URL(baseUrl.trimEnd('/') + "/1/events").openConnection() as HttpURLConnection
            connection.connectTimeout = configuration.connectTimeoutInMilliseconds.toInt()
            connection.readTimeout = configuration.readTimeoutInMilliseconds.toInt()
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Algolia-Application-Id", appId.raw)
            connection.setRequestProperty("X-Algolia-API-Key", apiKey.raw)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = connection.responseCode
            connection.disconnect()
            if (code !in 200..299) throw IOException("HTTP $code")
            if (logLevel != LogLevel.None) Log.d(TAG, "Sent ${batch.size} events")
        } catch (e: IOException) {
            Log.w(TAG, "Events not sent, kept for the next batch: ${e.message}")
            synchronized(queue) { queue.addAll(0, batch) }
        }
    }
}
