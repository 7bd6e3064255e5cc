/*
 * Maps each address-book validator interface to a US implementation. All but two methods return
 * their argument under the interface type. bindCountryValidator returns a method reference that
 * accepts everything, and providePhoneValidator asks PhoneValidatorProvider for the US validator.
 * AddressBookFirstValidatorFactory and AddressBookSecondValidatorFactory call bindStateValidator
 * and bindEmailValidator on an instance of this class to supply FormatValidator and
 * PatternValidator.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.models.Country;
import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.AddressTypeValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.FormatValidator;
import com.obvador.app.platform.presentation.addressBook.validator.FormatValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.NonBlankValidator;
import com.obvador.app.platform.presentation.addressBook.validator.NonBlankValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.PatternValidator;
import com.obvador.app.platform.presentation.addressBook.validator.PatternValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.PresenceValidator;
import com.obvador.app.platform.presentation.addressBook.validator.PresenceValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredFieldValidator;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredFieldValidatorImpl;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidator;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProvider;

import javax.inject.Named;

public class AddressBookUsValidatorModule {

    public AddressValidator bindFirstNameValidator(final AddressValidatorImpl firstNameValidator) {
        return firstNameValidator;
    }

    public RequiredFieldValidator bindLastNameValidator(final RequiredFieldValidatorImpl lastNameValidator) {
        return lastNameValidator;
    }

    public AcceptAllValidator bindStreetValidator(final AcceptAllValidatorImpl streetValidator) {
        return streetValidator;
    }

    public NonBlankValidator bindPostcodeValidator(final NonBlankValidatorImpl postcodeValidator) {
        return postcodeValidator;
    }

    public PresenceValidator bindCityValidator(final PresenceValidatorImpl cityValidator) {
        return cityValidator;
    }

    public AddressTypeValidator bindCountryValidator() {
        // validateAlways reads neither argument, so the returned AddressTypeValidator reports true
        // for every Country and ObservableInt, nulls included.
        return AddressBookUsValidatorModule::validateAlways;
    }

    /**
     * Carries the same AddressPhoneValidator name as the GB module's phone validator and differs
     * only in the country code passed in.
     */
    @Named("AddressPhoneValidator")
    public PhoneValidator providePhoneValidator(PhoneValidatorProvider validatorProvider) {
        return validatorProvider.validatorFor("US");
    }

    /**
     * FormatValidatorImpl here, whereas the GB module binds AcceptAllFormatValidator for the same
     * type.
     */
    public FormatValidator bindStateValidator(final FormatValidatorImpl stateValidator) {
        return stateValidator;
    }

    /**
     * PatternValidatorImpl here, whereas the GB module binds RequiredPatternValidatorImpl.
     */
    public PatternValidator bindEmailValidator(final PatternValidatorImpl emailValidator) {
        return emailValidator;
    }

    /**
     * Returns true unconditionally and backs the method reference above.
     */
    private static boolean validateAlways(Country country, ObservableInt context) {
        return true;
    }
}
