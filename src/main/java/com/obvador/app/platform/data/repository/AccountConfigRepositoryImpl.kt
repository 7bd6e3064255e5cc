/*
 * Serves the account config by delegating straight to AccountConfigStorage.getAccount on every
 * call, with no caching or transformation.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.storage.AccountConfigStorage
import com.obvador.app.platform.domain.account.models.AccountConfig
import com.obvador.app.platform.domain.repository.AccountConfigRepository
import javax.inject.Inject

class AccountConfigRepositoryImpl @Inject constructor(
    private val accountConfigStorage: AccountConfigStorage
) : AccountConfigRepository {

    override fun getAccountConfig(): AccountConfig = accountConfigStorage.getAccount()
}
