package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePrice
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration

/**
 *
 * This interface represents a mapper for price definition to decoration destination model
 */
interface PriceMapper {

    /**
     * This method will map the source model definition of the price label to a destination model
     *
     * @param localAppStylePrice model to parse
     * @param assets fonts definition map
     * @return PriceDecoration destination model
     */
    fun map(localAppStylePrice: LocalAppStylePrice, assets: LocalAppStyleAsset): PriceDecoration
}
