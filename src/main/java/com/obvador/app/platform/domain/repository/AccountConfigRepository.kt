package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.account.models.AccountConfig

/**
 * Gives the account configuration of the app.
 */
interface AccountConfigRepository {

    fun getAccountConfig(): AccountConfig
}
