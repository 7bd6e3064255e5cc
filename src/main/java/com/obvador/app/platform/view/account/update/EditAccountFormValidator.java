/*
 * Decides whether the account edit form may be saved.
 */
package com.obvador.app.platform.view.account.update;

import androidx.annotation.NonNull;

public interface EditAccountFormValidator {

    boolean isValid(@NonNull UpdateViewModel viewModel);
}
