/*
 * Converts registration form state into the request that creates a profile.
 */
package com.obvador.app.platform.view.account.register;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.account.models.CreateProfileRequest;

public interface AccountMapper {

    @NonNull
    CreateProfileRequest toAccount(@NonNull RegisterAccountState state);
}
