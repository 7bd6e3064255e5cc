/*
 * Price span as minimum and maximum floats, with no ordering enforced.
 */
package com.obvador.app.platform.domain.models

data class PriceRange(val minimum: Float, val maximum: Float)
