/*
 * Maps the primary and secondary stored promotion bars through one shared PromotionBarMapper, so
 * both bars follow the same rules.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePromotionBars
import com.obvador.platform.appstyle.domain.model.promotion.AppStylePromotionBars

internal class AppStylePromotionBarsMapper(
    private val localToDomainAppStylePoqAppStylePromotionBarMapper: PromotionBarMapper,
) : PromotionBarsMapper {

    /**
     * Only the primary and secondary bars are read, and both calls receive the same asset set the
     * caller supplies.
     */
    override fun map(localAppStylePromotionBars: LocalAppStylePromotionBars, assets: LocalAppStyleAsset): AppStylePromotionBars = AppStylePromotionBars(
        primary = localToDomainAppStylePoqAppStylePromotionBarMapper.map(localAppStylePromotionBars.primary, assets),
        secondary = localToDomainAppStylePoqAppStylePromotionBarMapper.map(localAppStylePromotionBars.secondary, assets)
    )
}
