package com.obvador.platform.component.account.domain.model

/**
 * The name the login mappers and client view models give to [AccountError].
 */
typealias LoginError = AccountError
