/*
 * Converts a possibly null list of possibly null network config items into domain ConfigItems.
 * Null entries are dropped, and a null list gives an empty list. Each item is passed field by
 * field to ConfigItem.create.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.mightybot.models.NetworkConfigItem
import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import javax.inject.Inject

class ConfigItemMapperImpl @Inject constructor() : ConfigItemMapper {
    override fun toConfigItems(networkConfigItems: List<NetworkConfigItem?>?): List<ConfigItem> {

        if (null != networkConfigItems) {
            val configItems: MutableList<ConfigItem> = ArrayList()
            // Surviving items keep their order, e.g. [a, null, b] gives [a', b'].
            for (networkConfigItem in networkConfigItems) {
                if (null != networkConfigItem) {
                    configItems.add(mapItem(networkConfigItem))
                }
            }
            return configItems
        }

        return ArrayList()
    }

    /**
     * Public, so single items can be mapped without wrapping them in a list.
     */
    fun mapItem(networkConfigItem: NetworkConfigItem): ConfigItem {
        return ConfigItem.create(
                networkConfigItem.id,
                networkConfigItem.key,
                networkConfigItem.value,
                networkConfigItem.countryId,
                networkConfigItem.settingTypeId,
                networkConfigItem.appId,
                networkConfigItem.isDefault)
    }
}
