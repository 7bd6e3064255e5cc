package com.obvador.app.platform.presentation.main.mapper

import com.obvador.platform.component.banner.domain.model.UserGeneratedCustomData
import com.obvador.platform.component.usergeneratedcontent.domain.model.RequestCustomData

/**
 * Maps a user-generated content banner's custom data to the custom data of its content request.
 */
fun interface CustomDataMapper {

    fun map(customData: UserGeneratedCustomData?): RequestCustomData?
}
