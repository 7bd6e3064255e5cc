package com.obvador.app.platform.domain.interactor.reviews

/**
 * The legacy reviews use case (its implementation declares no members).
 */
interface ReviewsUseCase
