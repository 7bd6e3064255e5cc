package com.obvador.platform.view.content.usergeneratedcontent.model

import com.obvador.platform.component.usergeneratedcontent.domain.model.ItemCustomData

/**
 * Sealed, so a when over Image and Video is exhaustive; adding a subtype makes each such when fail
 * to compile until it is handled.
 */
sealed class UgcMedia {
    abstract val id: String
    abstract val mediaUrl: String
    abstract val caption: String
    abstract val user: UiUserGeneratedContentUser
    /**
     * Nullable, so a missing count stays distinct from zero likes.
     */
    abstract val likes: Int?
    abstract val productIds: List<String>

    data class Image(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UiUserGeneratedContentUser,
        override val likes: Int?,
        override val productIds: List<String>,
        val tags: List<String>,
        val albums: List<String>,
        val webLink: String?,
        val customData: ItemCustomData?
    ) : UgcMedia()

    /**
     * Same fields as Image; only the subtype marks the item as video.
     */
    data class Video(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UiUserGeneratedContentUser,
        override val likes: Int?,
        override val productIds: List<String>,
        val tags: List<String>,
        val albums: List<String>,
        val webLink: String?,
        val customData: ItemCustomData?
    ) : UgcMedia()
}
