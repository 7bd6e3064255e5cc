/*
 * Pairs a username with an icon URL that may be null.
 */
package com.obvador.platform.view.content.usergeneratedcontent.model

data class UiUserGeneratedContentUser(
    val username: String,
    val iconUrl: String?
)
