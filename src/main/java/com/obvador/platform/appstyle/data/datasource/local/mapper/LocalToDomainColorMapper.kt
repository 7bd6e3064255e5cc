package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleColor
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.color.PoqColorVariants

/**
 *
 *  This class will map the source string representation of the color variants to a color destination model
 */
class LocalToDomainColorMapper : ColorMapper {

    /**
     * This method will map the source string model to color variants destination model
     *
     * @param localAppStyleColor string value that represent color by base, lighter and darker variations
     * @return PoqColorVariants model with color variants
     */
    override fun map(localAppStyleColor: LocalAppStyleColor): PoqColorVariants = PoqColorVariants(
        base = ColorHelper.checkValue(localAppStyleColor.base),
        darker = ColorHelper.checkValue(localAppStyleColor.darker),
        lighter = ColorHelper.checkValue(localAppStyleColor.lighter)
    )
}
