package com.obvador.platform.view.content.usergeneratedcontent.model

/**
 * Only fields shared by both media types are on the interface; tags, albums, webLink and
 * customData need a cast to the subtype.
 * Sealed, so a when over UgcImage and UgcVideo is exhaustive; adding a subtype makes each such when fail
 * to compile until it is handled.
 */
sealed interface UgcMedia {
    val id: String
    val mediaUrl: String
    val caption: String
    val user: UgcUser
    /**
     * Nullable, so a missing like count stays distinct from zero.
     */
    val likes: Int?
    val productIds: List<String>

    data class UgcImage(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UgcUser,
        override val likes: Int?,
        override val productIds: List<String>,
        val tags: List<String>,
        val albums: List<String>,
        val webLink: String?,
        val customData: Any?,
    ) : UgcMedia

    /**
     * Same fields as UgcImage; only the subtype marks the item as video.
     */
    data class UgcVideo(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UgcUser,
        override val likes: Int?,
        override val productIds: List<String>,
        val tags: List<String>,
        val albums: List<String>,
        val webLink: String?,
        val customData: Any?,
    ) : UgcMedia
}
