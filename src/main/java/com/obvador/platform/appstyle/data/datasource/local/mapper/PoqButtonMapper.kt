package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqButton

/**
 *
 * This interface represents the mapper to transform a localBotton model to a button destination model
 */
interface PoqButtonMapper {

    /**
     * This method will transform the source model definition to and button destination model
     *
     * @param localPoqButton
     * @param assets
     * @return PoqButton
     */
    fun map(localPoqButton: LocalAppStylePoqButton, assets: LocalAppStyleAsset): PoqButton
}
