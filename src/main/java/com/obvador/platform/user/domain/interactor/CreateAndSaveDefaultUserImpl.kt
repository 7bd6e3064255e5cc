package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single
import java.util.UUID

/**
 * The default user is a guest with a new random id.
 */
class CreateAndSaveDefaultUserImpl(
    private val saveUser: SaveUserInteractor
) : CreateAndSaveDefaultUser {

    override fun invoke(): Single<UserId> {
        val user = UserId.UserIdBase.Id(UUID.randomUUID().toString())
        saveUser.execute(user)
        return Single.just(user)
    }
}
