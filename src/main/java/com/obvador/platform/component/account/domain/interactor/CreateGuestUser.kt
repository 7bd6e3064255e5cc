/*
 * Creates a default guest user from a fresh random UUID. When useNewMoreTabAndAccount is set, the
 * Id is first sent to the guest-token step, and that step's success value becomes the result.
 * Otherwise, or when that step fails, the plain Id is saved locally and returned.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.model.UserId.UserIdBase.Id
import io.reactivex.Single
import java.util.UUID

internal class CreateGuestUser(private val createAndSaveGuestTokenUser: CreateGuestToken,
                               private val saveUser: SaveUserInteractor,
                               private val useNewMoreTabAndAccount: Boolean
) : CreateAndSaveDefaultUser {

    override fun invoke(): Single<UserId> {
        val guestId = UUID.randomUUID().toString()
        val userGuestId = Id(guestId)
        return if (useNewMoreTabAndAccount) {
            createAndSaveGuestTokenUser
                .execute(userGuestId)
                .map {
                    when (it) {
                        is PoqResult.Success -> it.value
                        is PoqResult.Failure -> {
                            saveUser.execute(userGuestId)
                            userGuestId
                        }
                    }
                }
        } else {
            saveUser.execute(userGuestId)
            Single.just(userGuestId)
        }
    }
}
