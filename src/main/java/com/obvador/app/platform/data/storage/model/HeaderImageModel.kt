package com.obvador.app.platform.data.storage.model

/**
 * The shop header image of the stored cloud settings.
 */
data class HeaderImageModel(val shopHeaderImageUrl: String)
