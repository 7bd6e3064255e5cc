/*
 * Koin definition that wraps the mapper registered as NetworkToDomainPromotionMapperName in
 * SafeListMapper. The result is bound as a mapper between lists of Promotion and lists of
 * NetworkPromotion.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.domain.model.Promotion
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal val promotionListMapper: Definition<Mapper<List<Promotion>, List<NetworkPromotion>>> = {
    SafeListMapper(
        get(named("NetworkToDomainPromotionMapperName"))
    )
}
