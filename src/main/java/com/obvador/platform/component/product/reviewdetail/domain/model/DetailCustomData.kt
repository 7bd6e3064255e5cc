package com.obvador.platform.component.product.reviewdetail.domain.model

/**
 * Custom data a client attaches to the data of a review list.
 */
interface DetailCustomData
