/*
 * Page of user-generated content items as received from the network, with pagination, sort options
 * and a custom data map, all nullable. The JSON key "items" maps onto the data property that
 * PaginatedModel requires, for both Moshi and Gson.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.obvador.platform.pagination.model.PaginatedModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkUserGeneratedContent(
    @Json(name = "items")
    @SerializedName("items")
    override val data: List<NetworkUserGeneratedContentItem>?,
    override val pagination: NetworkPagination?,
    val sortOptions: List<NetworkSortOption>?,
    val customData: Map<String, Any>?
) : PaginatedModel<NetworkUserGeneratedContentItem>
