package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Maps anything into an empty Map<String, String>.
 */
class EmptyMapMapper : Mapper<Map<String, String>, Any?> {

    /**
     * Ignores the origin, null included; every call returns a new empty HashMap.
     */
    override fun map(origin: Any?): Map<String, String> {
        return HashMap()
    }
}
