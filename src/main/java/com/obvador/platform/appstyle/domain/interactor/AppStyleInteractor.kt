package com.obvador.platform.appstyle.domain.interactor

import com.obvador.platform.appstyle.domain.model.AppStyle

/**
 * Definition of an interactor which gives access to the App Style.
 */
interface AppStyleInteractor {

    /**
     * Gets the App Style.
     *
     * @return Returns the [AppStyle].
     */
    suspend fun getAppStyle(): AppStyle
}
