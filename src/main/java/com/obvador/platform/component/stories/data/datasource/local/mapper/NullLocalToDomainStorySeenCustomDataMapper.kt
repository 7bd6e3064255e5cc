package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.domain.model.CustomData

/**
 * Default mapper: a stored seen story gives no custom data.
 */
class NullLocalToDomainStorySeenCustomDataMapper : LocalToDomainStorySeenCustomDataMapper {
    override fun map(customData: Map<String, Any?>?): CustomData? = null
}
