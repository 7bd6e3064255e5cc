package com.obvador.platform.component.stories.data.datasource.local.mapper

import com.obvador.platform.component.stories.domain.model.CustomData

/**
 * Default mapper: a seen story is stored with no custom data.
 */
class NullDomainToLocalStorySeenCustomDataMapper : DomainToLocalStorySeenCustomDataMapper {
    override fun map(customData: CustomData?): Map<String, Any?>? = null
}
