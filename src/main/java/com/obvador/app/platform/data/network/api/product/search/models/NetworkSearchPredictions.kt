package com.obvador.app.platform.data.network.api.product.search.models

import androidx.annotation.Keep

/**
 * The predictions of a keyword, by category.
 */
@Keep
data class NetworkSearchPredictions(val categories: List<NetworkSearchPredictionCategory>)
