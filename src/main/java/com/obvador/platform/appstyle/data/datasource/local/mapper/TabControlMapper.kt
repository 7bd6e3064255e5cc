package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleTabControl
import com.obvador.platform.appstyle.domain.model.bar.AppStyleTabBar

/**
 *
 * This interface represents a mapper that will transform the source tab control model defintion in order to parse it
 */
interface TabControlMapper {

    /**
     * This method is used to map the source model definition of the tab control tiles to a destination model
     *
     * @param localAppStyleTabControl string value that represent the tab control tiles definition
     * @return AppStyleTabBar that represent the tiles in the tab control
     */
    fun map(localAppStyleTabControl: LocalAppStyleTabControl): AppStyleTabBar
}
