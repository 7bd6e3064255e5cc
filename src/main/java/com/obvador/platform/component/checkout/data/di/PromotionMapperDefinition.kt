/*
 * Koin definition that builds NetworkPromotionMapper for the Mapper<Promotion, NetworkPromotion>
 * type and injects the mapper registered as PromotionCustomMapToAnyMapperName.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkPromotionMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.domain.model.Promotion
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * A missing or misspelled qualifier makes Koin fail when this definition is resolved.
 */
internal val promotionMapper: Definition<Mapper<Promotion, NetworkPromotion>> = {
    NetworkPromotionMapper(
        get(named("PromotionCustomMapToAnyMapperName"))
    )
}
