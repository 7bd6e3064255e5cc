/*
 * Room entity storing one wishlist entry's product, listing and variant ids for an app identifier,
 * with optional custom data.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets the same id exist once per app identifier, so one id under two apps gives
 * two rows.
 */
@Entity(tableName = "wishlistItemIds", primaryKeys = ["id", "app_identifier"])
data class LocalWishlistItemIds(
    val id: String,

    @ColumnInfo(name = "product_id") val productId: String?,

    @ColumnInfo(name = "listing_id") val listingId: String?,

    @ColumnInfo(name = "variant_id") val variantId: String?,

    @ColumnInfo(name = "app_identifier") val appIdentifier: String,

    @ColumnInfo(name = "custom_data") val customData: Map<String, Any>?
)
