package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * Custom data a client attaches to a reviews request.
 */
interface RequestCustomData
