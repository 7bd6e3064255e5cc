/*
 * Returns each string unchanged, wherever a Mapper from String to String is required.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

internal class StringIdentityMapper() : Mapper<String, String> {

    override fun map(origin: String): String {
        return origin
    }
}
