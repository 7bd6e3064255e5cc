package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.domain.model.CustomData

/**
 * Maps the values stored with a seen story back to its custom data.
 */
interface LocalToDomainStorySeenCustomDataMapper {
    fun map(customData: Map<String, Any?>?): CustomData?
}
