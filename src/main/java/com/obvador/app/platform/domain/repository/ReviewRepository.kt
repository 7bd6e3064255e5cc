package com.obvador.app.platform.domain.repository

/**
 * The reviews of products.
 */
interface ReviewRepository
