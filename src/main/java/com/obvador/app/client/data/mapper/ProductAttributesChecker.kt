/*
 * Decides from a product's raw attribute map whether it is virtual, personalised or a
 * season-ticket product, reading all three from the nested customAttributes map.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.common.isOneFlag

class ProductAttributesChecker {
    fun isVirtualOrPersonalised(origin: Map<String, Any?>): Boolean {
        // The type_id check ignores case, so VIRTUAL matches. The two flags are judged by
        // isOneFlag on their string form.
        val customAttributes = origin["customAttributes"] as? Map<*, *>
        val customerTypeAttribute = customAttributes?.get("type_id")?.toString().orEmpty()
        val isVirtualProduct = customerTypeAttribute.equals(
            other = "virtual",
            ignoreCase = true
        )

        val isLfcPersonalisedProduct = customAttributes?.get("lfc_is_personalised")?.toString().isOneFlag()
        val isLfcSeasonTicketProduct = customAttributes?.get("is_ss_product")?.toString().isOneFlag()

        return isVirtualProduct || isLfcPersonalisedProduct || isLfcSeasonTicketProduct
    }

    companion object
}
