/*
 * Fetches a banner for a deeplink from the Quatato SDK and turns its payload into a
 * NetworkQuatatoBanner. getBanner builds a deeplink interaction, awaits the SDK's future and
 * passes the first optimization point's data to parseBanner. parseBanner Base64-decodes that data
 * and parses JSON twice: first an outer envelope, then the banner JSON held as a string inside it.
 * The work runs inside runPoqSuspendCatching with poqErrorMapper.
 */
package com.obvador.app.client.data.network.apiservices

import android.util.Base64
import com.obvador.app.client.data.model.NetworkQuatatoBanner
import com.obvador.app.client.data.model.NetworkQuatatoResponse
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.squareup.moshi.Moshi
import com.quatato.mobile.deliverResponse
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.interactions.InteractionPath
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.trySendInteraction
import java.net.URI
import kotlinx.coroutines.future.await

class QuatatoApiService(
    private val poqErrorMapper: Mapper<PoqError, Throwable>,
    private val moshi: Moshi
) {
    /**
     * Asks Quatato for the banner tied to this deeplink, sending customer id and email as
     * properties.
     */
    suspend fun getBanner(
        deeplink: String,
        customerId: String,
        customerEmail: String
    ): PoqResult<NetworkQuatatoBanner, PoqError> = runPoqSuspendCatching(poqErrorMapper::map) {
        // URI(deeplink) throws on a malformed deeplink, and the customer values are sent as tags
        // keyed customerid and customeremail.
        val interaction = DeepLinkInteractions.Builder().apply {
            path(InteractionPath(URI(deeplink)))
            tags(
                mapOf(
                    "customerid" to customerId,
                    "customeremail" to customerEmail,
                )
            )
        }.build()
        // Any failure here is passed on to the caller.
        val oneResponse: OneResponse? = trySendInteraction(false, interaction).await()
        // deliverResponse runs only when the SDK returned a response, and it runs before any
        // parsing.
        oneResponse?.let { it.deliverResponse() }

        // Only the first optimization point is read, and a null response, an empty point list or
        // null data all become an empty string.
        val data = oneResponse?.optimizationPoints?.firstOrNull()?.data.orEmpty()
        return@runPoqSuspendCatching parseBanner(data)
    }

    private fun parseBanner(quatatoResponse : String) : NetworkQuatatoBanner {
        val decodedString = Base64.decode(quatatoResponse, Base64.DEFAULT)
        val decodedJson = String(decodedString)
        val networkQuatatoResponse = moshi.adapter(NetworkQuatatoResponse::class.java).fromJson(decodedJson)
        // The banner is JSON stored as a string in the first action's asset content, so it needs a
        // second Moshi parse with its own adapter.
        val bannerJson = networkQuatatoResponse?.actions?.firstOrNull()?.asset?.content.orEmpty()
        return moshi.adapter(NetworkQuatatoBanner::class.java).fromJson(bannerJson)!!
    }

}
