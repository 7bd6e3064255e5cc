package com.obvador.app.client.domain.model

/**
 * The custom data of a bag item: whether it is virtual or personalised, so that moving it to the
 * wishlist asks first.
 */
data class VirtualFlag(
    val isEligible: Boolean,
)
