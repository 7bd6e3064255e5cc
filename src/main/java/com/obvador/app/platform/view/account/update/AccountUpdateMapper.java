/*
 * Builds the profile update request from the edit form's state and a username that the caller
 * supplies.
 */
package com.obvador.app.platform.view.account.update;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.account.models.UpdateProfileRequest;

public interface AccountUpdateMapper {

    @NonNull
    UpdateProfileRequest toUpdateModel(@NonNull UpdateViewModel viewModel, @NonNull String username);
}
