/*
 * Builds AddressValidatorImpl objects for Dagger from ten providers, one for each validator that
 * class needs. The constructor and create only store the providers. Each get call pulls one
 * instance from every provider, in field order, and passes them to newInstance. newInstance calls
 * the AddressValidatorImpl constructor directly, so it can also be used when the validators are
 * already at hand and no providers exist.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import com.obvador.app.platform.presentation.validation.phone.PhoneValidator;
import com.obvador.app.platform.presentation.validation.userInfo.FirstNameValidator;
import com.obvador.app.platform.presentation.validation.userInfo.LastNameValidator;

import javax.inject.Provider;

/**
 * Dagger factory for AddressValidatorImpl; how long each validator lives is decided by the providers,
 * not here.
 */
public final class AddressValidatorFactory implements dagger.internal.Factory<AddressValidatorImpl> {
    /**
     * Supplies the non-blank check that AddressValidatorImpl applies to the form's address name.
     */
    private final Provider<NonBlankValidator> nameValidatorProvider;
    /**
     * Supplies the first-name check; AddressValidatorImpl calls its validateFirstName on the
     * form's first name.
     */
    private final Provider<FirstNameValidator> userInfoValidatorProvider;
    /**
     * Supplies the last-name check; AddressValidatorImpl calls its validateLastName on the form's
     * last name.
     */
    private final Provider<LastNameValidator> userContactValidatorProvider;
    /**
     * Supplies the phone check; in AddressValidatorImpl's injected constructor the matching
     * parameter carries the AddressPhoneValidator name.
     */
    private final Provider<PhoneValidator> phoneValidatorProvider;
    /**
     * Supplies the required check used on the first address line.
     */
    private final Provider<RequiredFieldValidator> addressLineValidatorProvider;
    /**
     * Supplies the check used on the second address line.
     */
    private final Provider<AcceptAllValidator> optionalValidatorProvider;
    /**
     * Supplies the check used on the city.
     */
    private final Provider<PresenceValidator> presenceValidatorProvider;
    /**
     * Supplies the check used on the post code, which receives the form's getPostCode value.
     */
    private final Provider<PatternValidator> patternValidatorProvider;
    /**
     * Supplies the check used on the text of the state picker.
     */
    private final Provider<FormatValidator> formatValidatorProvider;
    /**
     * Supplies the check used on the country picker's selected Country.
     */
    private final Provider<AddressTypeValidator> addressTypeValidatorProvider;

    /**
     * Only stores the providers without calling them, so no validator is created until get runs.
     */
    public AddressValidatorFactory(
            Provider<NonBlankValidator> nameValidatorProvider,
            Provider<FirstNameValidator> userInfoValidatorProvider,
            Provider<LastNameValidator> userContactValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<RequiredFieldValidator> addressLineValidatorProvider,
            Provider<AcceptAllValidator> optionalValidatorProvider,
            Provider<PresenceValidator> presenceValidatorProvider,
            Provider<PatternValidator> patternValidatorProvider,
            Provider<FormatValidator> formatValidatorProvider,
            Provider<AddressTypeValidator> addressTypeValidatorProvider) {
        this.nameValidatorProvider = nameValidatorProvider;
        this.userInfoValidatorProvider = userInfoValidatorProvider;
        this.userContactValidatorProvider = userContactValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.addressLineValidatorProvider = addressLineValidatorProvider;
        this.optionalValidatorProvider = optionalValidatorProvider;
        this.presenceValidatorProvider = presenceValidatorProvider;
        this.patternValidatorProvider = patternValidatorProvider;
        this.formatValidatorProvider = formatValidatorProvider;
        this.addressTypeValidatorProvider = addressTypeValidatorProvider;
    }

    /**
     * Static alternative to the constructor, taking the same ten providers in the same order.
     */
    public static AddressValidatorFactory create(
            Provider<NonBlankValidator> nameValidatorProvider,
            Provider<FirstNameValidator> userInfoValidatorProvider,
            Provider<LastNameValidator> userContactValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<RequiredFieldValidator> addressLineValidatorProvider,
            Provider<AcceptAllValidator> optionalValidatorProvider,
            Provider<PresenceValidator> presenceValidatorProvider,
            Provider<PatternValidator> patternValidatorProvider,
            Provider<FormatValidator> formatValidatorProvider,
            Provider<AddressTypeValidator> addressTypeValidatorProvider) {
        return new AddressValidatorFactory(nameValidatorProvider, userInfoValidatorProvider, userContactValidatorProvider, phoneValidatorProvider, addressLineValidatorProvider, optionalValidatorProvider, presenceValidatorProvider, patternValidatorProvider, formatValidatorProvider, addressTypeValidatorProvider);
    }

    /**
     * Passes ten ready instances straight to the AddressValidatorImpl constructor in its parameter
     * order. No provider is involved, so the caller decides whether instances are shared.
     */
    public static AddressValidatorImpl newInstance(NonBlankValidator nameValidator, FirstNameValidator userInfoValidator, LastNameValidator userContactValidator, PhoneValidator phoneValidator, RequiredFieldValidator addressLineValidator, AcceptAllValidator optionalValidator, PresenceValidator presenceValidator, PatternValidator patternValidator, FormatValidator formatValidator, AddressTypeValidator addressTypeValidator) {
        return new AddressValidatorImpl(nameValidator, userInfoValidator, userContactValidator, phoneValidator, addressLineValidator, optionalValidator, presenceValidator, patternValidator, formatValidator, addressTypeValidator);
    }

    @Override
    public AddressValidatorImpl get() {
        // Each call returns a new AddressValidatorImpl and queries every provider once, in field
        // order.
        return newInstance(nameValidatorProvider.get(), userInfoValidatorProvider.get(), userContactValidatorProvider.get(), phoneValidatorProvider.get(), addressLineValidatorProvider.get(), optionalValidatorProvider.get(), presenceValidatorProvider.get(), patternValidatorProvider.get(), formatValidatorProvider.get(), addressTypeValidatorProvider.get());
    }
}
