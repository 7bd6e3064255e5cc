/*
 * Converts one raw product map from the detail service into ProductDetailCustomData. Most fields
 * are read as strings from the nested "customAttributes" map. The virtual or personalised flag is
 * instead taken from ProductAttributesChecker, which is given the whole map.
 */
package com.obvador.app.client.product.detail.data.network.mapper

import com.obvador.app.client.common.isOneFlag
import com.obvador.app.client.common.parseColorOrNull
import com.obvador.app.client.data.mapper.ProductAttributesChecker
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.app.platform.mapper.Mapper

/**
 * Mapper from detail service map data to [ProductDetailCustomData]
 */
class ProductDetailCustomDataMapper(
    private val mapToIsVirtualMapper: ProductAttributesChecker
) : Mapper<ProductDetailCustomData, Map<String, Any>> {

    override fun map(origin: Map<String, Any>): ProductDetailCustomData {
        // The safe cast only checks that the value is a Map. If "customAttributes" is missing or
        // is not a map, every field read from it below becomes null.
        val customAtributes = origin["customAttributes"] as? Map<String, Any?>
        val lfcIsPersonalised = customAtributes?.get("lfc_is_personalised")?.toString().isOneFlag()
        val urlKey = customAtributes?.get("url_key")?.toString()
        val pdpWebViewUrl = customAtributes?.get("pdpWebViewUrl")?.toString()
        val appBadgeText = customAtributes?.get("app_badge_text")?.toString()
        val appBadgeHex = customAtributes?.get("app_badge_hex")?.toString()?.parseColorOrNull()
        // This reads the whole origin map rather than customAttributes, so it still runs when
        // customAttributes is absent.
        val isVirtual = mapToIsVirtualMapper.isVirtualOrPersonalised(origin)
        val slotId = ""
        val magentoProductId = customAtributes?.get("magento_product_id")?.toString()

        return ProductDetailCustomData(
            lfcIsPersonalised = lfcIsPersonalised,
            urlKey = urlKey,
            pdpWebViewUrl = pdpWebViewUrl,
            appBadgeText = appBadgeText,
            appBadgeHex = appBadgeHex,
            isVirtual = isVirtual,
            slotId = slotId,
            magentoProductId = magentoProductId
        )
    }

    companion object
}
