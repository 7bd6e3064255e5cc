/*
 * Supplies the feature configuration by reading the cloud config model from storage and converting
 * it with the injected mapper. Nothing is cached, so each call reads storage again.
 */
package com.obvador.app.platform.data.preferences

import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.data.storage.FeatureConfigSource
import com.obvador.app.platform.data.storage.model.CloudConfigModel
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

internal class FeatureConfigRepository @Inject constructor(
    private val cloudConfigStorage: CloudConfigStorage,
    private val featureConfigStorageMapper: Mapper<FeatureConfig, CloudConfigModel>
) : FeatureConfigSource {

    override fun getFeatureConfig() = cloudConfigStorage.getCloudConfig().let {
        featureConfigStorageMapper.map(it)
    }

}
