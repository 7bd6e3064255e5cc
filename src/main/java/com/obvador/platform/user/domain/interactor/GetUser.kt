package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId

/**
 * Gives the user of the current country.
 */
interface GetUser {

    operator fun invoke(): UserId
}
