package com.obvador.app.platform.data.network.api.mightybot.models

import com.squareup.moshi.JsonClass

/**
 * An app cloud setting as GET settings/config/{appId}/0 returns it.
 */
@JsonClass(generateAdapter = true)
class NetworkConfigItem {
    var appId: Int? = null
    var countryId: Int? = null
    var id: Int? = null
    var isDefault: Boolean? = null
    var key: String? = null
    var settingTypeId: Int? = null
    var value: String? = null
}
