/*
 * Builds the network body for migrating a named user from that user's domain credentials.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.app.platform.mapper.Mapper

/**
 * Mapper to convert a [UserId.NamedUserId.Credentials] into [NetworkMigrateUser].
 */
class MigrateUserMapper : Mapper<NetworkMigrateUser, UserId.NamedUserId.Credentials> {
    /**
     * Nothing but username is read from origin, so the migrate request carries just that single
     * value.
     */
    override fun map(origin: UserId.NamedUserId.Credentials): NetworkMigrateUser {
        return NetworkMigrateUser(
            username = origin.username
        )
    }
}
