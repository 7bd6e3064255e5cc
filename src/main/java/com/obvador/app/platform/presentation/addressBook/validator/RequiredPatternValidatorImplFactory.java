/*
 * Dagger factory that builds a new RequiredPatternValidatorImpl on each get call, taking the
 * StringValidator from its provider at that moment.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Provider;

public final class RequiredPatternValidatorImplFactory implements dagger.internal.Factory<RequiredPatternValidatorImpl> {
    private final Provider<StringValidator> domainValidatorProvider;

    /**
     * Keeps the provider without calling it, so no StringValidator is requested until get runs.
     */
    public RequiredPatternValidatorImplFactory(Provider<StringValidator> domainValidatorProvider) {
        this.domainValidatorProvider = domainValidatorProvider;
    }

    /**
     * Static alternative to the constructor, taking the same provider.
     */
    public static RequiredPatternValidatorImplFactory create(Provider<StringValidator> domainValidatorProvider) {
        return new RequiredPatternValidatorImplFactory(domainValidatorProvider);
    }

    /**
     * Creates the validator directly from a ready StringValidator, with no provider involved.
     */
    public static RequiredPatternValidatorImpl newInstance(StringValidator domainValidator) {
        return new RequiredPatternValidatorImpl(domainValidator);
    }

    @Override
    public RequiredPatternValidatorImpl get() {
        // Queries the provider on every call, so whether instances share one StringValidator
        // depends on how that provider is bound.
        return newInstance(domainValidatorProvider.get());
    }
}
