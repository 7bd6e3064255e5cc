package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyle
import com.obvador.platform.appstyle.domain.model.AppStyle

/**
 *
 * This interface represents mapper to parse the local app style definition to a destination model in the current domain layer
 */
interface AppStyleMapper {

    /**
     * This method is used to map the source model definition of the app style to a destination model
     *
     * @param localAppStyle to parse
     * @return AppStyle destination model
     */
    fun map(localAppStyle: LocalAppStyle): AppStyle
}
