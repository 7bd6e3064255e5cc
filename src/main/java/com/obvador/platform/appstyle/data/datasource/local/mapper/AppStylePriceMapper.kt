/*
 * Picks a price decoration from the stored decoration name and wraps in it the label style, which
 * is mapped through the injected LabelMapper with the given assets.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePrice
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration

internal class AppStylePriceMapper(
    private val localToDomainPoqLabelStyleMapper: LabelMapper,
) : PriceMapper {

    override fun map(localAppStylePrice: LocalAppStylePrice, assets: LocalAppStyleAsset): PriceDecoration {
        // Lowercasing makes the match ignore case, so "StrikeThrough" or "UNDERLINE" still select
        // their branch; a null fontDecoration stays null.
        val decoration = localAppStylePrice.fontDecoration?.lowercase()

        // Null and any name other than the two known ones fall to NoneDecoration, so an unknown
        // value never fails the mapping.
        return when (decoration) {
            "strikethrough" -> PriceDecoration.StrikethroughDecoration(localToDomainPoqLabelStyleMapper.map(localAppStylePrice.label, assets))
            "underline" -> PriceDecoration.UnderlineDecoration(localToDomainPoqLabelStyleMapper.map(localAppStylePrice.label, assets))
            else -> PriceDecoration.NoneDecoration(localToDomainPoqLabelStyleMapper.map(localAppStylePrice.label, assets))
        }
    }
}
