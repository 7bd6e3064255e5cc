package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleTabControl
import com.obvador.platform.appstyle.domain.model.bar.AppStyleTabBar
import com.obvador.platform.appstyle.domain.model.color.ColorHelper

/**
 *
 * This class will map the ui string definition to a tab control destination model for each item in bottom navigation bar
 */
class LocalToDomainTabControlMapper : TabControlMapper {

    /**
     * This method will map the source string model definition for tab control tiles to a tile destination model
     *
     * @param localAppStyleTabControl tab control string value
     * @return AppStyleTabBar that represent the tab control
     */
    override fun map(localAppStyleTabControl: LocalAppStyleTabControl): AppStyleTabBar = AppStyleTabBar(
        labelColor = ColorHelper.checkValue(localAppStyleTabControl.label.color),
        selectedLabelColor = ColorHelper.checkValue(localAppStyleTabControl.selectedLabel.color)
    )
}
