package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.m;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Inject;

public class PresenceValidatorImpl implements PresenceValidator {

    private final StringValidator domainValidator;

    @Inject
    public PresenceValidatorImpl(StringValidator domainValidator) {
        this.domainValidator = domainValidator;
    }

    @Override
    public boolean validate(String value, @NonNull m errorId) {
        // What counts as empty follows StringValidator's rule.
        if (domainValidator.isEmpty(value)) {
            errorId.q(StringIds.errorRequiredField);
            return false;
        }
        // Success also writes to errorId, passing 0 instead of a message id.
        errorId.q(0);

        return true;
    }
}
