package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleButtonStates
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePoqButton
import com.obvador.platform.appstyle.domain.model.button.PoqButton

/**
 *
 * This interface represents the mapper to transform a localBotton model to a button destination model for icon
 */
interface PoqIconButtonMapper {

    /**
     * This method will transform the source model definition to and button destination model for icon
     *
     * @param localPoqButton
     * @param secondaryButtonState
     * @param assets
     * @return PoqButton
     */
    fun map(
        localPoqButton: LocalAppStylePoqButton,
        secondaryButtonState: LocalAppStyleButtonStates,
        assets: LocalAppStyleAsset
    ): PoqButton
}
