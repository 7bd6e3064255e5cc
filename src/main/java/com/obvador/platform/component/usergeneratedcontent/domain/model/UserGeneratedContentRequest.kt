package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Represents a request for fetching user-generated content.
 *
 * @property productId Unique identifier of the product associated with the content.
 * @property tags List of tags to filter the content.
 * @property albums List of albums to filter the content.
 * @property customData Custom data associated with the request.
 */
public data class UserGeneratedContentRequest(
    public val productId: String? = null,
    public val tags: List<String> = emptyList(),
    public val albums: List<String> = emptyList(),
    public val customData: RequestCustomData? = null
)
