package com.obvador.app.platform.data.network.api.addressbook.models

import androidx.annotation.Keep

/**
 * The answer to a saved address: the id the server gave it.
 */
@Keep
data class PostAddressResponse(
    var id: Int? = null
)
