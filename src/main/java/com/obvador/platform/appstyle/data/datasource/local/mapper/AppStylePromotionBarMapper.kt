/*
 * Converts one stored promotion bar into its domain form. The background color passes through
 * ColorHelper.checkValue and the label goes through the injected LabelMapper.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePromotionBar
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.promotion.AppStylePromotionBar

internal class AppStylePromotionBarMapper(
    private val localToDomainPoqLabelStyleMapper: LabelMapper
) : PromotionBarMapper {

    /**
     * The assets argument is used only for the label mapping; the background color does not depend
     * on it.
     */
    override fun map(localAppStylePromotionBar: LocalAppStylePromotionBar, assets: LocalAppStyleAsset): AppStylePromotionBar =
        AppStylePromotionBar(
            backgroundColor = ColorHelper.checkValue(localAppStylePromotionBar.backgroundColor),
            poqLabelStyle = localToDomainPoqLabelStyleMapper.map(localAppStylePromotionBar.label, assets),
        )
}
