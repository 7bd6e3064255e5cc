/*
 * Returns each input string unchanged, as a Mapper from String to String.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

internal class StringIdentityMapper : Mapper<String, String> {
    override fun map(origin: String): String = origin
}
