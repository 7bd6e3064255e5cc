package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * A filter of a review list, which a reviews request carries as its custom data.
 */
interface ReviewFilter : RequestCustomData
