/*
 * Builds a UiConfig by reading the header image from cloud config storage on each call and passing
 * it through the injected mapper; nothing is cached.
 */
package com.obvador.app.platform.data.preferences

import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.data.storage.LocalStorage
import com.obvador.app.platform.data.storage.model.HeaderImageModel
import com.obvador.app.platform.domain.models.UiConfig
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

class UiConfigRepository @Inject constructor(
    private val cloudConfigStorage: CloudConfigStorage,
    private val uiConfigStorageMapper: Mapper<UiConfig, HeaderImageModel>
) : LocalStorage {

    override fun getUiConfig(): UiConfig {
        val headerImage = cloudConfigStorage.getHeaderImageUrl()
        return uiConfigStorageMapper.map(headerImage)
    }
}
