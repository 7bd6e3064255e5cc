package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButtons
import com.obvador.platform.appstyle.domain.model.button.PoqButtons

/**
 *
 * This interface represents the mapper to transform a localBotton model to a button destination model
 */
interface ButtonsMapper {

    /**
     * This method will transform the source model definition to and button destination model
     *
     * @param localPoqButtons
     * @param assets
     * @return PoqButtons
     */
    fun map(localPoqButtons: LocalAppStylePoqButtons, assets: LocalAppStyleAsset): PoqButtons
}
