package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent

/**
 * Mapper for [NetworkAccountContent]; this default implementation maps nothing and returns null.
 */
class NetworkAccountContentMapper : Mapper<Any?, NetworkAccountContent> {
    /**
     * Always returns null whatever the content is, so this mapper never produces a value.
     */
    override fun map(origin: NetworkAccountContent): Any? {
        return null
    }
}
