package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleColor
import com.obvador.platform.appstyle.domain.model.color.PoqColorVariants

/**
 *
 * This interface represents a color mapper in order to parse the source string value to the destination format
 **/
interface ColorMapper {

    /**
     * This method will map the source string model to color variants destination model
     *
     * @param localAppStyleColor string value that represent color by base, lighter and darker variations
     * @return PoqColorVariants model with color variants
     */
    fun map(localAppStyleColor: LocalAppStyleColor): PoqColorVariants
}
