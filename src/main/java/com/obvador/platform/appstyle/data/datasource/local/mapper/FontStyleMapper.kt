package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontStyles
import com.obvador.platform.appstyle.domain.model.text.PoqFontStyles

/**
 *
 * This interface represents a mappr for the text style to fetch the font style from a local styleguide
 */
interface FontStyleMapper {

    /**
     * This method will map the source model definition of the text styles to the domain model
     *
     * @param fontStyle to configure in the text based on app style defintion
     * @return PoqFontStyles destination model
     */
    fun map(fontStyle: LocalAppStyleFontStyles): PoqFontStyles
}
