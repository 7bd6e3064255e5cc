/*
 * Top-level product list response: a page of listings plus pagination, filters, sort options and
 * free-form custom data. Every field is nullable because any key may be absent.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.obvador.platform.pagination.model.PaginatedModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "listings" maps to data for both Moshi and Gson, which satisfies PaginatedModel's
 * data property.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkProductList(
    @Json(name = "listings")
    @SerializedName("listings")
    override val data: List<NetworkListing>?,
    override val pagination: NetworkPagination?,
    val filters: List<NetworkFilter>?,
    val sortOptions: List<NetworkSortOption>?,
    val customData: Map<String, Any>?,
) : PaginatedModel<NetworkListing>
