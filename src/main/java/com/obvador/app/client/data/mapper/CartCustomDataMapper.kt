package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkCartCustomData
import com.obvador.app.platform.mapper.Mapper
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * Turns the raw custom data map into JSON, parses it as [NetworkCartCustomData] and maps the result.
 */
class CartCustomDataMapper(
    private val moshi: Moshi,
    private val networkToDomainCartCustomDataMapper: NetworkCartCustomDataMapper
) : Mapper<Any?, Map<String, Any>> {

    /**
     * The untyped map is rebuilt as a JSON string so Moshi's adapter parses it. A type mismatch
     * throws rather than yielding null.
     */
    override fun map(origin: Map<String, Any>): Any? =
        moshi
            .adapter(NetworkCartCustomData::class.java)
            .fromJson(JSONObject(origin).toString())
            .run { networkToDomainCartCustomDataMapper.mapCustomData(this) }
}
