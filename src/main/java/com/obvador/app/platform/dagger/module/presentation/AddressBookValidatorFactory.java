/*
 * Binds the PatternValidator interface: get() obtains a RequiredPatternValidatorImpl from
 * companyValidatorProvider and passes it to AddressBookGbValidatorModule.bindEmailValidator, whose
 * non-null return becomes the injected PatternValidator. The implementation instance is built by
 * the provider, not by this class, and is requested again on every get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.addressBook.validator.PatternValidator;
import com.obvador.app.platform.presentation.addressBook.validator.RequiredPatternValidatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookValidatorFactory implements Factory<PatternValidator> {
    private final AddressBookGbValidatorModule module;

    private final Provider<RequiredPatternValidatorImpl> companyValidatorProvider;

    public AddressBookValidatorFactory(AddressBookGbValidatorModule module,
                                       Provider<RequiredPatternValidatorImpl> companyValidatorProvider) {
        this.module = module;
        this.companyValidatorProvider = companyValidatorProvider;
    }

    public static AddressBookValidatorFactory create(AddressBookGbValidatorModule module,
                                                     Provider<RequiredPatternValidatorImpl> companyValidatorProvider) {
        return new AddressBookValidatorFactory(module, companyValidatorProvider);
    }

    /**
     * Callable without a factory instance; the result goes through checkNotNullFromProvides, so a
     * null from bindEmailValidator throws NullPointerException.
     */
    public static PatternValidator proxyBindEmailValidator(AddressBookGbValidatorModule instance,
                                                           RequiredPatternValidatorImpl companyValidator) {
        return Preconditions.checkNotNullFromProvides(instance.bindEmailValidator(companyValidator));
    }

    @Override
    public PatternValidator get() {
        // Provider call first, module call second; a failure while creating the implementation
        // stops here before the module is reached.
        return proxyBindEmailValidator(module, companyValidatorProvider.get());
    }
}
