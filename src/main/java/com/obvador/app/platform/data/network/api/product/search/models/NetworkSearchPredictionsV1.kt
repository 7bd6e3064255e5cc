package com.obvador.app.platform.data.network.api.product.search.models

import androidx.annotation.Keep

/**
 * The predictions of a keyword in the first form of the API.
 */
@Keep
data class NetworkSearchPredictionsV1(val value: List<NetworkSearchPredictionValue>)
