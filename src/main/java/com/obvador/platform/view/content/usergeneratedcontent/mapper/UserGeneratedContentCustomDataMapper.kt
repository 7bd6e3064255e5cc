package com.obvador.platform.view.content.usergeneratedcontent.mapper

import android.os.Parcelable
import com.obvador.platform.component.usergeneratedcontent.domain.model.RequestCustomData

/**
 * Maps the custom data of the details screen's arguments to the custom data of its content request.
 */
fun interface UserGeneratedContentCustomDataMapper {

    fun map(customData: Parcelable?): RequestCustomData?
}
