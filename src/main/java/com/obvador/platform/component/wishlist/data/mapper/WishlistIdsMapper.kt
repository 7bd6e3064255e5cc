/*
 * Turns a list of external ids into one query parameter; an empty list gives an empty map with no
 * key.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.mapper.Mapper

internal class WishlistIdsMapper : Mapper<Map<String, String>, List<String>> {

    override fun map(origin: List<String>): Map<String, String> {
        val queryParams: MutableMap<String, String> = HashMap()

        if (origin.isNotEmpty()) {
            // For example, ["a", "b"] becomes "a;b;", with a trailing separator.
            queryParams["externalIds"] = origin.joinToString(
                separator = ";",
                postfix = ";"
            )
        }
        return queryParams
    }

    companion object
}
