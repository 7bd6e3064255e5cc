/*
 * Binds the address-book validator interfaces to implementations for the GB configuration. All but
 * two @Provides methods return the injected implementation under its interface type.
 * bindCountryValidator instead returns a method reference that accepts every input, and
 * providePhoneValidator asks PhoneValidatorProvider for the GB validator under the name
 * AddressPhoneValidator. Compared with AddressBookUsValidatorModule, it binds
 * AcceptAllFormatValidator for FormatValidator and RequiredPatternValidatorImpl for
 * PatternValidator.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.models.Country;
import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllFormatValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.AddressTypeValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidator;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.FormatValidator;
import com.obvador.app.platform.presentation.addressBook.validator.NonBlankValidator;
import com.obvador.app.platform.presentation.addressBook.validator.NonBlankValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.PatternValidator;
import com.obvador.app.platform.presentation.addressBook.validator.PresenceValidator;
import com.obvador.app.platform.presentation.addressBook.validator.PresenceValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredFieldValidator;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredFieldValidatorImpl;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredPatternValidatorImpl;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidator;
import com.obvador.app.platform.presentation.validation.phone.PhoneValidatorProvider;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public class AddressBookGbValidatorModule {

    @Provides
    public AddressValidator bindFirstNameValidator(final AddressValidatorImpl firstNameValidator) {
        return firstNameValidator;
    }

    @Provides
    public RequiredFieldValidator bindLastNameValidator(final RequiredFieldValidatorImpl lastNameValidator) {
        return lastNameValidator;
    }

    @Provides
    public AcceptAllValidator bindStreetValidator(final AcceptAllValidatorImpl streetValidator) {
        return streetValidator;
    }

    @Provides
    public NonBlankValidator bindPostcodeValidator(final NonBlankValidatorImpl postcodeValidator) {
        return postcodeValidator;
    }

    @Provides
    public PresenceValidator bindCityValidator(final PresenceValidatorImpl cityValidator) {
        return cityValidator;
    }

    @Provides
    public AddressTypeValidator bindCountryValidator() {
        // validateAlways reads neither argument, so this AddressTypeValidator returns true for
        // every Country and ObservableInt, nulls included.
        return AddressBookGbValidatorModule::validateAlways;
    }

    @Provides
    @Named("AddressPhoneValidator")
    public PhoneValidator providePhoneValidator(PhoneValidatorProvider validatorProvider) {
        return validatorProvider.validatorFor("GB");
    }

    /**
     * AddressBookGbValidatorFactory routes through this method when it supplies FormatValidator,
     * so the result is the AcceptAllFormatValidator it was given.
     */
    @Provides
    public FormatValidator bindStateValidator(final AcceptAllFormatValidator stateValidator) {
        return stateValidator;
    }

    @Provides
    public PatternValidator bindEmailValidator(final RequiredPatternValidatorImpl emailValidator) {
        return emailValidator;
    }

    /**
     * Ignores both arguments and returns true, which is the whole behaviour of the bound
     * AddressTypeValidator.
     */
    private static boolean validateAlways(Country country, ObservableInt context) {
        return true;
    }
}
