package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.account.models.Profile;

/**
 * Keeps the signed-in account's name, loyalty card, refresh token and e-mail on the device.
 */
public interface AccountStorage {

    void clear();

    String getAccountName();

    void saveProfile(Profile profile);
}
