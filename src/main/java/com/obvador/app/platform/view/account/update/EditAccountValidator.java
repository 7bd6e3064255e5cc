/*
 * Validates the edit form. The shared account form is always checked, and when name details are
 * on, two numeric fields of fixed injected lengths are checked as well. Each failing check writes
 * an error id to an observable the view shows and clears the shared valid flag. A passing field
 * resets both of its ids to zero.
 */
package com.obvador.app.platform.view.account.update;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.PluralsResources;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.validator.StringValidator;
import com.obvador.app.platform.view.account.AccountValidator;

import javax.inject.Inject;
import javax.inject.Named;

public class EditAccountValidator implements EditAccountFormValidator {

    static final int emptyFieldError = StringIds.fieldEmptyError;
    static final int invalidFormatError = StringIds.fieldFormatError;
    static final int lengthError = PluralsResources.fieldLengthError;

    private final AccountValidator accountValidator;
    private final StringValidator fieldValidator;
    private final int employeeIdLength;
    private final int storeIdLength;

    /**
     * Holds the result of the current isValid call. It is seeded from the account form check and
     * only ever lowered by validateField, which makes each instance stateful across calls.
     */
    private boolean valid;

    @Inject
    public EditAccountValidator(AccountValidator accountValidator,
                                StringValidator fieldValidator,
                                @Named("employeeIdLength") int employeeIdLength,
                                @Named("storeIdLength") int storeIdLength) {

        this.accountValidator = accountValidator;
        this.fieldValidator = fieldValidator;

        this.employeeIdLength = employeeIdLength;
        this.storeIdLength = storeIdLength;
    }

    /**
     * Checks run in the order empty, numeric, exact length, and the first failure decides which id
     * is set. Example with length 6: "12a" sets the format error, "12345" sets the length error,
     * and "123456" sets both ids to 0.
     */
    private void validateField(@NonNull ObservableField<String> field, @NonNull ObservableInt fieldError, @NonNull ObservableInt lengthError, int length) {
        if (fieldValidator.isEmpty(field.get())) {
            this.valid = false;
            fieldError.set(emptyFieldError);
        } else if (!fieldValidator.isNumeric(field.get())) {
            this.valid = false;
            fieldError.set(invalidFormatError);
        } else if (field.get().length() != length) {
            this.valid = false;
            lengthError.set(EditAccountValidator.lengthError);
        } else {
            fieldError.set(0);
            lengthError.set(0);
        }
    }

    @Override
    public boolean isValid(@NonNull final UpdateViewModel viewModel) {

        // Seeding from the account form means a failure there keeps the result false even when
        // both fields pass.
        this.valid = this.accountValidator.validate(viewModel.getBaseFormAccountViewModel());

        if (viewModel.getHasNameDetails().get()) {
            // Both fields are checked even if the first one fails, so each shows its own error.
            // The last-name field is checked against employeeIdLength and the first-name field
            // against storeIdLength, each writing to the observables passed here.
            validateField(viewModel.getLastName(), viewModel.getErrorVisible2(), viewModel.getSaveLabel(), employeeIdLength);

            validateField(viewModel.getFirstName(), viewModel.getProgressVisible(), viewModel.getSubmitVisible(), storeIdLength);
        }

        return valid;
    }
}
