/*
 * Implements ReviewsUseCase with a ReviewRepository and a CountryConfigRepository injected through
 * the constructor; the body declares no members.
 */
package com.obvador.app.platform.domain.interactor.reviews

import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.ReviewRepository
import javax.inject.Inject

class ReviewsUseCaseImpl @Inject constructor(private val reviewRepository: ReviewRepository,
                                             private val countryConfigRepository: CountryConfigRepository
) : ReviewsUseCase {

}
