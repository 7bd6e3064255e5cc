/*
 * Supplies a CustomDataToMapMapper that ignores any custom data, null included, so callers merge
 * in no extra entries.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.RequestCustomData

/**
 * [CustomDataToMapMapper] that always returns an empty map.
 */
internal class EmptyCustomDataToMapMapper : CustomDataToMapMapper {
    override fun toMap(customData: RequestCustomData?): Map<String, String> {
        return emptyMap()
    }
}
