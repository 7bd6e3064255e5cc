package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePromotionBar
import com.obvador.platform.appstyle.domain.model.promotion.AppStylePromotionBar

/**
 *
 * This class represents an interface mapper to map the source promotion bar definition to a promotion bar destination model
 */
interface PromotionBarMapper {

    /**
     * This method will map the source model definition of the promotion bar to a destination model
     *
     * @param localAppStylePromotionBar model definition to parse
     * @return AppStylePromotionBar destination model
     */
    fun map(localAppStylePromotionBar: LocalAppStylePromotionBar, assets: LocalAppStyleAsset): AppStylePromotionBar
}
