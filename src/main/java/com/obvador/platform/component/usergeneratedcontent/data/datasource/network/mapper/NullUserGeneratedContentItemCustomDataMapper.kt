package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.ItemCustomData

/**
 * Default mapper: an item gives no custom data.
 */
internal class NullUserGeneratedContentItemCustomDataMapper : NetworkToDomainUserGeneratedContentItemCustomDataMapper {
    override fun toDomain(customData: Map<String, Any>?): ItemCustomData? = null
}
