/*
 * Media item author for the UI; iconUrl is never null and may be empty.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

data class UgcUser(
    val username: String,
    val iconUrl: String,
)
