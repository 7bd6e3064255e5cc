/*
 * Maps a header image model to UiConfig by passing only its shop header image URL to
 * UiConfig.create.
 */
package com.obvador.app.platform.data.preferences.mapper

import com.obvador.app.platform.data.storage.model.HeaderImageModel
import com.obvador.app.platform.domain.models.UiConfig
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

class UiConfigMapper @Inject constructor() : Mapper<UiConfig, HeaderImageModel> {

    override fun map(origin: HeaderImageModel): UiConfig {
        return UiConfig.create(origin.shopHeaderImageUrl)
    }
}
