package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.domain.model.CustomData

/**
 * Maps the custom data of a seen story to the values stored with it.
 */
interface DomainToLocalStorySeenCustomDataMapper {
    fun map(customData: CustomData?): Map<String, Any?>?
}
