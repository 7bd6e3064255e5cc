package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleFontFamilies
import com.obvador.platform.appstyle.domain.model.text.PoqFontFamilies

/**
 *
 * This interface represents a text mapper to parse the source string model definition to an destination font family model
 */
interface TextMapper {

    /**
     * This method is used to map the font family string definition to a destination font family model
     *
     * @param fontFamily generic font family definition
     * @param assets assets set with fonts definitions
     * @return PoqFontFamilies destination font families model
     */
    fun map(assets: LocalAppStyleAsset, fontFamily: LocalAppStyleFontFamilies): PoqFontFamilies
}
