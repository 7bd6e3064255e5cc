/*
 * Fails when the injected StringValidator reports the value empty, setting errorRequiredField on
 * errorId. Otherwise it resets errorId to 0 and passes.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Inject;

public class NonBlankValidatorImpl implements NonBlankValidator {

    private final StringValidator domainValidator;

    @Inject
    public NonBlankValidatorImpl(StringValidator domainValidator) {
        this.domainValidator = domainValidator;
    }

    @Override
    public boolean validate(@NonNull String value, @NonNull ObservableInt errorId) {
        // The value is passed on unchanged, so how whitespace or null is treated is decided
        // entirely by StringValidator.isEmpty.
        if (domainValidator.isEmpty(value)) {
            errorId.set(StringIds.errorRequiredField);
            return false;
        }
        // Resetting to 0 removes the error left by an earlier failed check once the value becomes
        // valid.
        errorId.set(0);

        return true;
    }
}
