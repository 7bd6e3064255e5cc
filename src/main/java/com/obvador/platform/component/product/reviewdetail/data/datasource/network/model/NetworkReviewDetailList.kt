/*
 * Holds one page of review details with its pagination, sort options and free-form extra data, in
 * a form both Moshi and Gson can read.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.obvador.platform.pagination.model.PaginatedModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both rename annotations map the JSON key reviews to data, the property PaginatedModel requires.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkReviewDetailList(
    @Json(name = "reviews")
    @SerializedName("reviews")
    override val data: List<NetworkReviewDetail>?,
    override val pagination: NetworkPagination?,
    val sortOptions: List<NetworkSortOption>?,
    val customData: Map<String, Any?>?
) :
    PaginatedModel<NetworkReviewDetail>
