package com.obvador.app.platform.view.account;

import androidx.annotation.NonNull;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.model.AppConfig;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidator;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProvider;
import com.obvador.app.platform.presentation.validation.userInfo.FirstNameValidator;
import com.obvador.app.platform.presentation.validation.userInfo.LastNameValidator;

import javax.inject.Inject;

/**
 * The {@link AccountFormValidator} will validate the stored data of user form in {@link AccountFormViewModel},
 * check if each field has no errors, if the field not validated, the {@link AccountFormViewModel}
 * will store related {@link m} values to related field, mostly second field is the {@link androidx.databinding.Observable}.
 * <p>
 * if all fields validated, we can move to next operation like performing an REST Service call with the provided body.
 */
public class AccountFormValidator implements AccountValidator {
    /** Will be displayed above first name is first name is missing. */
    public static final int FIRST_NAME_ERROR = StringIds.firstNameError;

    /** Will be displayed above last name is last name is missing. */
    public static final int LAST_NAME_ERROR = StringIds.lastNameError;

    /** {@link FirstNameValidator}, Used to validate first name from {@link AccountFormViewModel#getFirstName()}*/
    private final FirstNameValidator firstNameValidator;

    /** {@link LastNameValidator}, Used to validate last name from {@link AccountFormViewModel#getLastName()} */
    private final LastNameValidator lastNameValidator;

    /** {@link PhoneValidator}, used to validate phone from {@link AccountFormViewModel#getPhone()} */
    private final PhoneValidatorProvider phoneValidator;

    /**
     * The country code and the phone-mandatory flag are read on every validation, not when the
     * validator is created.
     */
    private final AppConfig appConfig;

    @Inject
    public AccountFormValidator(
            FirstNameValidator firstNameValidator,
            LastNameValidator lastNameValidator,
            PhoneValidatorProvider phoneValidator,
            AppConfig appConfig
    ) {
        this.firstNameValidator = firstNameValidator;
        this.lastNameValidator = lastNameValidator;
        this.phoneValidator = phoneValidator;
        this.appConfig = appConfig;
    }

    private boolean validatePhone(@NonNull AccountFormViewModel viewModel) {
        // A validator is looked up for the current country on each call. The phone field's
        // mandatory flag decides which check runs.
        PhoneValidator validatorForCountry = phoneValidator.validatorFor(appConfig.getCountryIsoCode());
        if (appConfig.isPhoneMandatoryInMyAccount()) {
            // The email error holder is passed to the phone check in both branches, so a phone
            // check can change the email error.
            return validatorForCountry.validateRequired(
                    viewModel.getFormattedPhone(),
                    viewModel.getPhoneError(),
                    viewModel.getEmailError()
            );
        } else {
            return validatorForCountry.validate(
                    viewModel.getFormattedPhone(),
                    viewModel.getPhoneError(),
                    viewModel.getEmailError()
            );
        }
    }

    /**
     * Method will validate the fields in order, {@link FirstNameValidator}, {@link LastNameValidator}, and
     * {@link PhoneValidator}, stopping at the first invalid one. It is valid if all fields are validated, otherwise
     * the method will modify {@link m} values for the invalid field.
     *
     * @param viewModel    {@link AccountFormViewModel} The data provided from fields.
     *
     * @return {@code true} if first name, last name, and phone is valid, {@code false} elsewhere.
     */
    @Override
    public boolean validate(@NonNull AccountFormViewModel viewModel) {
        // The && operators stop at the first invalid field. Only that field's error is updated,
        // and later fields are not checked. For example, with an invalid first name, neither the
        // last name nor the phone is validated. Changing the order changes which error the user
        // sees first.
        return firstNameValidator.validateFirstName(
                viewModel.getFirstName().get(),
                viewModel.getFirstNameError())
                && lastNameValidator.validateLastName(
                viewModel.getLastName().get(),
                viewModel.getLastNameError())
                && validatePhone(viewModel);
    }
}
