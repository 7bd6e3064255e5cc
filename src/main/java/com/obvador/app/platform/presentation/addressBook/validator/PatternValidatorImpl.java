/*
 * Checks a post code in two steps. Empty input fails with errorRequiredField; then a value whose
 * length StringValidator rejects as a zip code fails with errorInvalidPostCode. Only a value
 * passing both steps resets errorId to 0.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Inject;

public class PatternValidatorImpl implements PatternValidator {
    /**
     * Package-visible id of the message used when the length check fails.
     */
    static final int patternErrorMessage = StringIds.errorInvalidPostCode;

    private final StringValidator domainValidator;

    @Inject
    public PatternValidatorImpl(StringValidator domainValidator) {
        this.domainValidator = domainValidator;
    }

    @Override
    public boolean validate(@NonNull String value, @NonNull ObservableInt errorId) {
        if (StringUtils.isEmpty(value)) {
            errorId.set(StringIds.errorRequiredField);
            return false;
        }

        // Runs only after the emptiness test, so an empty value always shows the required-field
        // message, never the post-code one.
        if (!domainValidator.hasZipCodeLength(value)) {
            errorId.set(patternErrorMessage);
            return false;
        }
        errorId.set(0);

        return true;
    }
}
