/*
 * Models a store with address parts, phone, coordinates, a mutable distance, opening times, an app
 * id and an optional serializable extra. The companion builds instances from nullable inputs by
 * substituting defaults, and renders a short address line from city, county and post code.
 */
package com.obvador.app.platform.domain.models

import java.io.Serializable

/**
 * The class itself does not implement Serializable, though custom must. Only distance is a var, so
 * it can be updated after construction.
 */
@Suppress("unused")
data class Store(
    val id: Int,

    val name: String,

    val address: String,
    val address2: String,
    val city: String,
    val county: String,
    val country: String,
    val postCode: String,

    val phone: String,

    val latitude: Double,
    val longitude: Double,

    var distance: Double?,

    val storeOpenTimes: StoreOpenTimes,

    val appId: Int,
    val custom: Serializable?
) {

    companion object Factory {

        /**
         * A comma follows the city and a space follows the county only when StringUtils.isEmpty
         * reports that part non-empty. An empty county therefore leaves only the city, comma and
         * post code, with no stray separator.
         */
        @Suppress("MemberVisibilityCanBePrivate", "UNUSED")
        fun formatAddress(store: Store) = "${StringUtils.orEmpty(store.city)}${if (!StringUtils.isEmpty(store.city)) {", "} else {""}}" +
                "${StringUtils.orEmpty(store.county)}${if (!StringUtils.isEmpty(store.county)) {" "} else {""}}" +
                StringUtils.orEmpty(store.postCode)

        /**
         * Missing ids become 0, strings become empty, coordinates and distance become 0.0, and
         * opening times become StoreOpenTimes.DEFAULT. Only custom may stay null.
         */
        @Suppress("UNUSED")
        fun create(
                id: Int?,

                name: String?,

                address: String?,
                address2: String?,
                city: String?,
                county: String?,
                country: String?,
                postCode: String?,

                phone: String?,

                latitude: Double?,
                longitude: Double?,

                distance: Double?,

                storeOpenTimes: StoreOpenTimes?,
                appId: Int?,
                custom: Serializable?
                ): Store =
            Store(
                    id = id ?: 0,
                    name = name ?: "",
                    address = address ?: "",
                    address2 = address2 ?: "",
                    city = city ?: "",
                    county = county ?: "",
                    country = country ?: "",
                    postCode = postCode ?: "",

                    phone = phone ?: "",

                    latitude = latitude ?: 0.0,
                    longitude = longitude ?: 0.0,

                    distance = distance ?: 0.0,

                    storeOpenTimes = storeOpenTimes ?: StoreOpenTimes.DEFAULT,
                    appId = appId ?: 0,
                    custom = custom
            )


    }


}
