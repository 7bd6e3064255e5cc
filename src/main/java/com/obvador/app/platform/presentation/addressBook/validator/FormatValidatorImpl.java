/*
 * Requires a non-empty value. Empty input sets errorRequiredField on errorId and fails; otherwise
 * errorId is reset and the check passes.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.models.StringUtils;

import javax.inject.Inject;

public class FormatValidatorImpl implements FormatValidator {

    @Inject
    public FormatValidatorImpl() {
    }

    @Override
    public boolean validate(String value, @NonNull ObservableInt errorId) {
        if (StringUtils.isEmpty(value)) {
            errorId.set(StringIds.errorRequiredField);
            return false;
        }
        // Zero means no error, so a message from an earlier failed check disappears once the field
        // is filled.
        errorId.set(0);

        return true;
    }
}
