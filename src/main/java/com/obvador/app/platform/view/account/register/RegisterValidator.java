/*
 * Decides whether the registration form may be submitted, given its state.
 */
package com.obvador.app.platform.view.account.register;

import androidx.annotation.NonNull;

public interface RegisterValidator {

    boolean isValid(@NonNull RegisterAccountState viewModel);
}
