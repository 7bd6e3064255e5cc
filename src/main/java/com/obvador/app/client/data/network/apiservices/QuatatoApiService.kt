package com.obvador.app.client.data.network.apiservices

import android.util.Base64
import com.obvador.app.client.data.model.NetworkQuatatoBanner
import com.obvador.app.client.data.model.NetworkQuatatoResponse
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.squareup.moshi.Moshi
import com.quatato.mobile.j
import com.quatato.mobile.m
import java.net.URI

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
    ): PoqResult<NetworkQuatatoBanner, PoqError> = safeApiCall(poqErrorMapper::map) {
        var oneResponse: com.quatato.mobile.responsetypes.b? = null
        try {
            val interaction = com.quatato.mobile.interactions.b.a().apply {
                c(com.quatato.mobile.interactions.a(URI(deeplink)))
                d(
                    mapOf(
                        "customerid" to customerId,
                        "customeremail" to customerEmail,
                    )
                )
            }.a()
            // Any failure here, including a response of another type failing the cast, leaves
            // oneResponse null.
            oneResponse = j(false, interaction) as com.quatato.mobile.responsetypes.b
        } catch (e: Exception) {
            // do nothing
        }
        oneResponse?.let { m(it) }

        // Only the first entry is read, and with no response the input is empty.
        val data = oneResponse?.d()?.firstOrNull()?.a().orEmpty()
        return@safeApiCall parseBanner(data)
    }

    /**
     * The payload is Base64-encoded JSON, and the banner itself is JSON nested in the first
     * action's asset content.
     */
    private fun parseBanner(quatatoResponse : String) : NetworkQuatatoBanner {
        val decodedString = Base64.decode(quatatoResponse, Base64.DEFAULT)
        val decodedJson = String(decodedString)
        val networkQuatatoResponse = moshi.adapter(NetworkQuatatoResponse::class.java).fromJson(decodedJson)
        val bannerJson = networkQuatatoResponse?.actions?.firstOrNull()?.asset?.content.orEmpty()
        // A null adapter result throws here rather than returning a null banner.
        return moshi.adapter(NetworkQuatatoBanner::class.java).fromJson(bannerJson)!!
    }

}
