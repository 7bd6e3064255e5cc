package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleToolbar
import com.obvador.platform.appstyle.domain.model.bar.AppStyleToolbar
import com.obvador.platform.appstyle.domain.model.color.PoqColors

/**
 *
 * This interface represents the Toolbar color mapper
 */
interface ToolbarMapper {

    /**
     * This method is used to map the color definitions for the toolbar
     *
     * @param localAppStyleToolbar definitions for the toolbar
     * @param poqColors color palette definition
     * @return AppStyleToolbar that represent the app toolbar
     */
    fun map(localAppStyleToolbar: LocalAppStyleToolbar, poqColors: PoqColors): AppStyleToolbar
}
