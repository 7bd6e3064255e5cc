/*
 * Holds a store row's observable fields and refills them from each Store passed to bind. Observers
 * of these data-binding fields see each new value as it is set.
 */
package com.obvador.app.platform.view.store

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.obvador.app.platform.PluralsResources
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.models.Store
import javax.inject.Inject

class StoreViewModelImpl @Inject constructor() : StoreViewModel {

    override val name = ObservableField("")
    override val address = ObservableField("")
    override val subtitle = ObservableField("")
    override val detail = ObservableField("")
    /**
     * This field is not part of StoreViewModel, so it is reachable only through this class. bind
     * fills it from store.country.
     */
    val city = ObservableField("")
    override val footer = ObservableField("")
    override val hasPrice = ObservableBoolean(false)
    override val price = ObservableDouble(-1.0)

    @StringRes
    override val labelRes = StringIds.storeLabel

    @PluralsRes
    override val quantityRes = PluralsResources.distanceQuantity

    override fun bind(store: Store) {
        name.set(store.name)
        address.set(store.address)
        subtitle.set(store.city)
        detail.set(store.county)
        city.set(store.country)
        footer.set(store.postCode)

        // hasPrice and price are set together. A distance of 3.5 gives true and 3.5, while no
        // distance gives false and -1.0.
        hasPrice.set(store.distance != null)
        // -1.0 marks a store without a known distance
        price.set(store.distance ?: -1.0)
    }

    companion object
}
