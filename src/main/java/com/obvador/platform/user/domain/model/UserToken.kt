package com.obvador.platform.user.domain.model

/**
 * The name the account interactors give to [AuthTokens].
 */
typealias UserToken = AuthTokens
