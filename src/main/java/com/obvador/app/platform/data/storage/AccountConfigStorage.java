package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.account.models.AccountConfig;

/**
 * Gives the account configuration kept on the device.
 */
public interface AccountConfigStorage {

    AccountConfig getAccount();
}
