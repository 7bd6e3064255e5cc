package com.obvador.app.platform.domain.interactor.reviews

/**
 * Reads a product's reviews.
 */
interface ReviewsUseCase
