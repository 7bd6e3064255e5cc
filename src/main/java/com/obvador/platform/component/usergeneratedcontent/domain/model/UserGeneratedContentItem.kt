package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Represents an item with user-generated content, capturing details about its properties.
 */
public sealed class UserGeneratedContentItem {

    /**
     * Both subtypes override every property declared here, so shared fields can be read without a
     * when over the sealed hierarchy.
     */
    public abstract val id: String
    public abstract val caption: String
    /**
     * Image items hold an image URL here and Video items a video URL, so callers need to check the
     * subtype before picking a player or an image loader.
     */
    public abstract val mediaUrl: String
    public abstract val user: UserGeneratedContentUser
    /**
     * Null means the like count is unavailable, which is not the same as zero likes. Showing null
     * as 0 would misreport items whose count was never supplied.
     */
    public abstract val likes: Int?
    public abstract val productIds: List<String>
    public abstract val tags: List<String>
    public abstract val albums: List<String>
    /**
     * May be null, so callers must handle items that have no external link.
     */
    public abstract val webLink: String?
    public abstract val customData: ItemCustomData?

    /**
     * Represents a user-generated content item with an image.
     *
     * @param id The unique identifier for the user-generated content item.
     * @param mediaUrl The image URL.
     * @param caption The caption of the user-generated content item.
     * @param user The information about the user associated with the content.
     * @param likes The number of likes the content has received, or null if unavailable.
     * @param productIds The list of product identifiers related to the content.
     * @param tags The tags associated with the content.
     * @param albums The list of albums the content is associated with.
     * @param webLink The link to the web where the content can be viewed externally.
     * @param customData Custom data associated with the item.
     */
    public data class Image internal constructor(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UserGeneratedContentUser,
        override val likes: Int?,
        override val productIds: List<String>,
        override val tags: List<String>,
        override val albums: List<String>,
        override val webLink: String?,
        override val customData: ItemCustomData? = null
    ) : UserGeneratedContentItem()

    /**
     * Represents a user-generated content item with a video.
     *
     * @param id The unique identifier for the user-generated content item.
     * @param mediaUrl The video URL.
     * @param caption The caption of the user-generated content item.
     * @param user The information about the user associated with the content.
     * @param likes The number of likes the content has received, or null if unavailable.
     * @param productIds The list of product identifiers related to the content.
     * @param tags The tags associated with the content.
     * @param albums The list of albums the content is associated with.
     * @param webLink The link to the web where the content can be viewed externally.
     * @param customData Custom data associated with the item.
     */
    public data class Video internal constructor(
        override val id: String,
        override val mediaUrl: String,
        override val caption: String,
        override val user: UserGeneratedContentUser,
        override val likes: Int?,
        override val productIds: List<String>,
        override val tags: List<String>,
        override val albums: List<String>,
        override val webLink: String?,
        override val customData: ItemCustomData? = null
    ) : UserGeneratedContentItem()
}
