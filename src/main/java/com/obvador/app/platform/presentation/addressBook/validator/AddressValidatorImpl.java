/*
 * Checks a whole address form by running one validator per field against the form state and
 * combining the results. Each validator receives a field's value together with that field's
 * ObservableInt error holder, so a single validate call can refresh the error on every field of
 * the form. The result is true only when every one of the ten checks returns true.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;

import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidator;
import com.obvador.app.platform.presentation.validation.userInfo.FirstNameValidator;
import com.obvador.app.platform.presentation.validation.userInfo.LastNameValidator;

import javax.inject.Inject;
import javax.inject.Named;

public class AddressValidatorImpl implements AddressValidator {

    private final NonBlankValidator nameValidator;
    private final FirstNameValidator userInfoValidator;
    private final LastNameValidator userContactValidator;
    /**
     * Unlike the other checks, it also receives the form's phone error args holder alongside the
     * phone value and error id.
     */
    private final PhoneValidator phoneValidator;
    private final RequiredFieldValidator addressLineValidator;
    /**
     * Checks the second address line; the bound implementation alone decides whether that line may
     * be left empty.
     */
    private final AcceptAllValidator optionalValidator;
    private final PresenceValidator presenceValidator;
    /**
     * Checks the post code, which is read with getPostCode rather than through an observable's
     * get.
     */
    private final PatternValidator patternValidator;
    private final FormatValidator formatValidator;
    private final AddressTypeValidator addressTypeValidator;

    /**
     * Because the phone parameter is named, Dagger injects the PhoneValidator bound as
     * AddressPhoneValidator, not an unqualified one.
     */
    @Inject
    public AddressValidatorImpl(
            NonBlankValidator nameValidator,
            FirstNameValidator userInfoValidator,
            LastNameValidator userContactValidator,
            @Named("AddressPhoneValidator") PhoneValidator phoneValidator,
            RequiredFieldValidator addressLineValidator,
            AcceptAllValidator optionalValidator,
            PresenceValidator presenceValidator,
            PatternValidator patternValidator,
            FormatValidator formatValidator,
            AddressTypeValidator addressTypeValidator) {

        this.nameValidator = nameValidator;
        this.userInfoValidator = userInfoValidator;
        this.userContactValidator = userContactValidator;
        this.phoneValidator = phoneValidator;
        this.addressLineValidator = addressLineValidator;
        this.optionalValidator = optionalValidator;
        this.presenceValidator = presenceValidator;
        this.patternValidator = patternValidator;
        this.formatValidator = formatValidator;
        this.addressTypeValidator = addressTypeValidator;
    }

    /**
     * Example: if only the city is blank, the city check returns false, so result becomes false.
     * Every other check still runs and updates its own error, and the method returns false.
     */
    @Override
    public boolean validate(@NonNull AddressFormState viewModel) {
        // Non-short-circuit & so that every field is validated and shows its own error
        boolean result =
                nameValidator.validate(viewModel.getAddressName().get(), viewModel.getAddressNameError())
                        & userInfoValidator.validateFirstName(viewModel.getFirstName().get(), viewModel.getFirstNameError())
                        & userContactValidator.validateLastName(viewModel.getLastName().get(), viewModel.getLastNameError())
                        & phoneValidator.validate(
                        viewModel.getPhone(), viewModel.getPhoneErrorArgs(), viewModel.getPhoneError())

                        & addressLineValidator.validate(viewModel.getAddressLine1().get(), viewModel.getAddressLine1Error())
                        & optionalValidator.validate(viewModel.getAddressLine2().get(), viewModel.getAddressLine2Error())
                        & presenceValidator.validate(viewModel.getCity().get(), viewModel.getCityError())
                        & patternValidator.validate(viewModel.getPostCode(), viewModel.getPostCodeError())
                        & formatValidator.validate(viewModel.getStatePicker().getState().get(), viewModel.getStatePicker().getStateError());

        // The country check is joined with & as well, so it also runs and sets its error even when
        // a field above has already failed.
        result = result
                & addressTypeValidator.validate(viewModel.getCountryPicker().getSelectedCountry().get(), viewModel.getCountryPicker().getCountryError());

        return result;
    }
}
