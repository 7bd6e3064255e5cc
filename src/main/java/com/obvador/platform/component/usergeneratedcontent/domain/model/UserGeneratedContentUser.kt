package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Represents a user associated with user-generated content.
 *
 * @param username The username of the user.
 * @param iconUrl The icon/avatar URL.
 */
public data class UserGeneratedContentUser(
    public val username: String,
    public val iconUrl: String?
)
