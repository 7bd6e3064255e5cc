package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePageControl
import com.obvador.platform.appstyle.domain.model.pager.AppStylePagerIndicator

/**
 *
 * This interface represents a page control mapper, in order to map the source user interface string model definitions to other destination model
 */
interface PageControlMapper {

    /**
     * This method is used to map the user interface model definition of the pager indicators to a destination model
     *
     * @param localAppStylePageControl string color definition
     * @return AppStylePagerIndicator destination model
     */
    fun map(localAppStylePageControl: LocalAppStylePageControl): AppStylePagerIndicator
}
