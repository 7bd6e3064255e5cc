package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId

/**
 * Saves the user of the current country.
 */
interface SaveUserInteractor {

    fun execute(user: UserId)

    fun save(userId: UserId) = execute(userId)

    operator fun invoke(user: UserId) = execute(user)
}
