package com.obvador.platform.appstyle.data.datasource.local.localstorage

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyle

/**
 *
 * This interface represents the application style local storage
 */
interface AppStyleLocalStorage {

    /**
     *
     * This method is used to fetch the application style
     */
    suspend fun getAppStyle(): LocalAppStyle
}
