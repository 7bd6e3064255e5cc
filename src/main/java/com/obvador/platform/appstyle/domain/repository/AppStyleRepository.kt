/*
 * Declares a suspending source that returns one AppStyle on request.
 */
package com.obvador.platform.appstyle.domain.repository

import com.obvador.platform.appstyle.domain.model.AppStyle

interface AppStyleRepository {

    suspend fun getAppStyle(): AppStyle
}
