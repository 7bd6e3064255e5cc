/*
 * Turns a cloud config model into a FeatureConfig, copying the force-update and stories-carousel
 * flags and reducing the filter type to a background.
 */
package com.obvador.app.platform.data.preferences.mapper

import com.obvador.app.platform.data.storage.model.CloudConfigModel
import com.obvador.app.platform.domain.models.Background
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.model.AppCloudSettings
import javax.inject.Inject

internal class CloudSettingsMapper @Inject constructor() : Mapper<FeatureConfig, CloudConfigModel> {

    override fun map(origin: CloudConfigModel): FeatureConfig {
        return FeatureConfig.create(
            isForceUpdateRequired = origin.isForceUpdateRequired,
            plpFilterType = mapFilterType(origin.plpFilterType),
            isStoriesCarouselOnHomeEnabled = origin.isStoriesCarouselOnHomeEnabled
        )
    }

    /**
     * Only a value equal to AppCloudSettings.FILTER_TYPE_DYNAMIC gives Background.Light. A null
     * value, or any other value, gives Background.Dark.
     */
    private fun mapFilterType(filterType: Float?) = if (filterType == AppCloudSettings.FILTER_TYPE_DYNAMIC) {
        Background.Light
    } else {
        Background.Dark
    }
}
