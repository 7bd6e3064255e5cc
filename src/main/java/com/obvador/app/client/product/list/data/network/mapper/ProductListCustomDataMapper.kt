/*
 * Turns a raw product map into ProductListingCustomData. It reads badge text, badge colour and URL
 * key from a nested "customAttributes" map, and asks ProductAttributesChecker whether the product
 * is virtual or personalised. The "klevuAttributes" map is passed through unchanged.
 */
package com.obvador.app.client.product.list.data.network.mapper

import com.obvador.app.client.common.parseColorOrNull
import com.obvador.app.client.data.mapper.ProductAttributesChecker
import com.obvador.app.client.product.list.domain.model.ProductListingCustomData
import com.obvador.app.platform.mapper.Mapper

class ProductListCustomDataMapper(private val mapToIsVirtualMapper: ProductAttributesChecker) :
    Mapper<Any, Map<String, Any>> {

    companion object {
        private const val CUSTOM_ATTRIBUTES_PARAM = "customAttributes"
        private const val APP_BADGE_TEXT_PARAM = "app_badge_text"
        private const val APP_BADGE_HEX_PARAM = "app_badge_hex"
        private const val URL_KEY_PARAM = "url_key"
        private const val KLEVU_ATTRIBUTES = "klevuAttributes"
    }

    override fun map(origin: Map<String, Any>): ProductListingCustomData {
        return origin.let {
            // The safe cast gives null when the entry is missing or is not a map, so each badge
            // and URL field read below is then null.
            val customAttributes = it[CUSTOM_ATTRIBUTES_PARAM] as? Map<*, *>
            val isVirtual = mapToIsVirtualMapper.isVirtualOrPersonalised(it)
            // The value is stringified whatever its type, so a numeric entry becomes its text
            // form.
            val appBadgeText = customAttributes?.get(APP_BADGE_TEXT_PARAM)?.toString()
            // The colour text goes through parseColorOrNull before it is stored, so a value can
            // reach the model as null.
            val appBadgeHex = customAttributes?.get(APP_BADGE_HEX_PARAM)?.toString()
                    ?.parseColorOrNull()
            val urlKey = customAttributes?.get(URL_KEY_PARAM)?.toString()
            val klevuAttributes = it[KLEVU_ATTRIBUTES] as? Map<String, Any>
            ProductListingCustomData(
                isVirtual = isVirtual,
                appBadgeText = appBadgeText,
                appBadgeHex = appBadgeHex,
                urlKey = urlKey,
                klevuAttributes = klevuAttributes
            )
        }
    }
}
