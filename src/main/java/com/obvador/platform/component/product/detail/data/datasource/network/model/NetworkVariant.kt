/*
 * Describes one product variant parsed from JSON: identifiers, name, images, meta, stock, and maps
 * of forms and prices keyed by string. Every field is nullable.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through NetworkVariantJsonAdapter, so any key absent from the
 * response stays null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkVariant(
    val id: String?,
    val listingId: String?,
    val name: String?,
    val forms: Map<String, NetworkForm>?,
    val images: NetworkImages?,
    val meta: NetworkVariantMeta?,
    val prices: Map<String, NetworkPrice>?,
    val stock: NetworkStock?,
    val customData: Map<String, Any>?
)
