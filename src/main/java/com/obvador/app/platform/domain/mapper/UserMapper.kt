package com.obvador.app.platform.domain.mapper

import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.platform.user.domain.model.UserId

/**
 * Turns a poq user identifier and a profile into a UserId; the kind returned depends on the
 * implementation.
 */
interface UserMapper {

    /**
     * Method to map a user identifier and [Profile] to [UserId]
     *
     * @param [userId] The poq user identifier
     * @param [profile] The user profile
     *
     * @return A user object instance built from the identifier and the profile
     */
    fun toUser(
        userId: String,
        profile: Profile
    ): UserId
}
