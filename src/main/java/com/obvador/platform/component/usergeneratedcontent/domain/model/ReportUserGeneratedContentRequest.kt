package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Represents a request to report a specific [UserGeneratedContentItem].
 *
 * @param id The unique identifier of the user-generated content item.
 * @param email The email address associated with the user reporting the item.
 * @param reason The reason for reporting the item.
 * @param customData Custom data associated with the report request (optional).
 */
public data class ReportUserGeneratedContentRequest(
    public val id: String,
    public val email: String,
    public val reason: String,
    public val customData: ReportRequestCustomData? = null
)
