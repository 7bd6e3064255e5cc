/*
 * Carries a shop header image URL and a title, where create turns a null URL into an empty string
 * and leaves the title empty.
 */
package com.obvador.app.platform.domain.models

data class UiConfig(
    val shopHeaderImageUrl: String,
    val title: String = ""
) {

    companion object {

        fun create(shopHeaderImageUrl: String?) = UiConfig(
            shopHeaderImageUrl = shopHeaderImageUrl.orEmpty()
        )
    }
}
