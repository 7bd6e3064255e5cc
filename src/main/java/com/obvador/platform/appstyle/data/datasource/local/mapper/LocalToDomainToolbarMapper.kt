package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleToolbar
import com.obvador.platform.appstyle.domain.model.bar.AppStyleToolbar
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.color.PoqColors

/**
 *
 * This class will map the color definitions to a domain model of the toolbar with dark theme values
 */
class LocalToDomainToolbarMapper : ToolbarMapper {

    /**
     * This method is used to map the color definitions for the toolbar
     *
     * @param localAppStyleToolbar definitions for the toolbar
     * @param poqColors color palette definition
     * @return AppStyleToolbar that represent the app toolbar
     */
    override fun map(localAppStyleToolbar: LocalAppStyleToolbar, poqColors: PoqColors): AppStyleToolbar =
        AppStyleToolbar(
            backgroundColor = ColorHelper.checkValue(localAppStyleToolbar.backgroundColor),
            contentColor = poqColors.dark.darker
        )
}
