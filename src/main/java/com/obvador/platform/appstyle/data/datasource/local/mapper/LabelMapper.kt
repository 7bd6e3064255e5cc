package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleLabel
import com.obvador.platform.appstyle.domain.model.text.PoqLabelStyle

/**
 *
 * This interface represents the mapper to transform a localLabel model to a domain model
 */
interface LabelMapper {

    /**
     * This method will transform the source model definition to and domain model
     *
     * @param localAppStyleLabel
     * @param assets
     * @return PoqLabelStyle
     */
    fun map(localAppStyleLabel: LocalAppStyleLabel, assets: LocalAppStyleAsset): PoqLabelStyle
}
