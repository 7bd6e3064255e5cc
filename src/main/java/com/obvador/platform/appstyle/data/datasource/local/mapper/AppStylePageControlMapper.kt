/*
 * Turns the stored page control settings into pager indicator colors, running each raw color value
 * through ColorHelper.checkValue.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePageControl
import com.obvador.platform.appstyle.domain.model.color.ColorHelper
import com.obvador.platform.appstyle.domain.model.pager.AppStylePagerIndicator

internal class AppStylePageControlMapper : PageControlMapper {

    /**
     * Both colors come from the normal state of the page control: pageColor becomes normalColor
     * and selectedPageColor becomes selectedColor.
     */
    override fun map(localAppStylePageControl: LocalAppStylePageControl): AppStylePagerIndicator =
        AppStylePagerIndicator(
            normalColor = ColorHelper.checkValue(localAppStylePageControl.normal.pageColor),
            selectedColor = ColorHelper.checkValue(localAppStylePageControl.normal.selectedPageColor),
        )
}
