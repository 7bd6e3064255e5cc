/*
 * Converts a NetworkStore into a domain Store via Store.create. Coordinates are parsed from text,
 * the fourteen per-day open and close times are gathered into a StoreOpenTimes, and a custom
 * Serializable from the injected CustomMapper is attached. The class is open but its helper is
 * private, so a subclass can change the result only by overriding map as a whole.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.store.models.NetworkStore
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.domain.models.StoreOpenTimes
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import javax.inject.Inject

/**
 * [Mapper] implementation for [Store]
 */
@Suppress("TooManyFunctions")
open class StoreMapper @Inject constructor(
        private val customMapper: CustomMapper<Serializable?, NetworkStore>
) : Mapper<Store, NetworkStore> {

    override fun map(origin: NetworkStore): Store {
        val latitude = origin.latitude?.toDoubleOrNull()
        val longitude = origin.longitude?.toDoubleOrNull()

        return Store.create(
                origin.id,
                origin.name,
                origin.address,
                origin.address2,
                origin.city,
                origin.county,
                origin.country,
                origin.postCode,
                origin.phone,
                latitude,
                longitude,
                origin.distance,
                mapOpeningHours(origin),
                origin.appId,
                customMapper.map(origin)
        )
    }

    /**
     * Maps [Store] [openingHours].
     * [openingHours] is mapped to [Store.openingHours]
     *
     * @param networkStore The [NetworkStore] element from where to extract the [openingHours]
     * @return The extracted [openingHours] as a [StoreOpenTimes]
     */
    private fun mapOpeningHours(networkStore: NetworkStore): StoreOpenTimes {
        // Days are passed positionally as an open time then a close time, from Monday to Sunday,
        // so this order must match the parameters of StoreOpenTimes.create.
        return StoreOpenTimes.create(
                networkStore.mondayOpenTime,
                networkStore.mondayCloseTime,
                networkStore.tuesdayOpenTime,
                networkStore.tuesdayCloseTime,
                networkStore.wednesdayOpenTime,
                networkStore.wednesdayCloseTime,
                networkStore.thursdayOpenTime,
                networkStore.thursdayCloseTime,
                networkStore.fridayOpenTime,
                networkStore.fridayCloseTime,
                networkStore.saturdayOpenTime,
                networkStore.saturdayCloseTime,
                networkStore.sundayOpenTime,
                networkStore.sundayCloseTime
        )
    }
}
