/*
 * Holds a user's profile fields, each nullable, plus untyped custom data.
 */
package com.obvador.platform.component.account.domain.model

data class Profile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val newsletterEnabled: Boolean?,
    val customData: Any?
)
