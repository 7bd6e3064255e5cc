package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleColors
import com.obvador.platform.appstyle.domain.model.color.PoqColors

/**
 *
 * This interface represents the color palette mapper
 */
interface ColorsMapper {

    /**
     * This method is used to map the source definition to the color palette destination model
     *
     * @param color model to parse
     * @param contrastingColor string color values map
     * @return PoqColors model with color variations
     */
    fun map(color: LocalAppStyleColors, contrastingColor: Map<String, String>): PoqColors
}
