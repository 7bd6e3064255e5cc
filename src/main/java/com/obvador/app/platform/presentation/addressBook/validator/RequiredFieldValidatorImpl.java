package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.m;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Inject;

/**
 * Fails with the required-field message when StringValidator reports the value empty.
 */
public class RequiredFieldValidatorImpl implements RequiredFieldValidator {
    private final StringValidator domainValidator;

    @Inject
    public RequiredFieldValidatorImpl(StringValidator domainValidator) {
        this.domainValidator = domainValidator;
    }

    @Override
    public boolean validate(String value, @NonNull m errorId) {
        if (domainValidator.isEmpty(value)) {
            errorId.q(StringIds.errorRequiredField);
            return false;
        }
        // Success also writes to errorId, passing 0 instead of a message id.
        errorId.q(0);

        return true;
    }
}
