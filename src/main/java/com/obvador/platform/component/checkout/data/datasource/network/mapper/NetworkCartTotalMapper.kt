package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice

/**
 * Interface to get the total amounts of the [NetworkCart] object.
 *
 */
interface NetworkCartTotalMapper {

    /**
     * Method for get the total [Price.Amount] value for the given [NetworkCartPrice] objects.
     *
     * @param total the [NetworkCartPrice] instance representing the total amount.
     * @param discount the [NetworkCartPrice] instance representing the discount amount.
     *
     * @return the total [Price.Amount] value for the given [NetworkCartPrice] objects.
     */
    fun mapTotal(total: NetworkCartPrice?, discount: NetworkCartPrice?): Price.Amount
}
