/*
 * Declares a ReviewApiService built by injection from a ReviewApi and a list mapper typed over
 * Review and NetworkReview lists; the class body adds no members of its own.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.reviews.apis.ReviewApi
import com.obvador.app.platform.data.network.api.reviews.models.NetworkReview
import com.obvador.app.platform.domain.reviews.models.Review
import com.obvador.app.platform.mapper.ListMapper2
import javax.inject.Inject

internal class ReviewNetworkService @Inject constructor(
    private val reviewApi: ReviewApi,
    private val reviewMapper: ListMapper2<List<Review>, List<NetworkReview>>
): ReviewApiService {

}
