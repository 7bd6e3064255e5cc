package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePromotionBars
import com.obvador.platform.appstyle.domain.model.promotion.AppStylePromotionBars

/**
 *
 * This class represents the interface to map from the source definitions of the promotion bars to the destination model
 */
interface PromotionBarsMapper {

    /**
     * This method will map the source model definition of the promotion bars to a destination model
     *
     * @param localAppStylePromotionBars model definition to parse
     * @return AppStylePromotionBars destination model
     */
    fun map(localAppStylePromotionBars: LocalAppStylePromotionBars, assets: LocalAppStyleAsset): AppStylePromotionBars
}
