package com.obvador.app.platform.view.account;

import androidx.annotation.NonNull;

/**
 * {@link AccountValidator} will provide methods to check if the form data is correct and valid.
 */
public interface AccountValidator {
    /**
     * Method will check if all fields of Account are valid.
     *
     * @param viewModel    {@link AccountFormViewModel} The data provided from fields.
     * @return {@code true} if all fields are valid, {@code false} elsewhere.
     */
    boolean validate(@NonNull AccountFormViewModel viewModel);
}
