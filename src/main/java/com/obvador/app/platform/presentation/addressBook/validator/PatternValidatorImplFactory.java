/*
 * Dagger factory that builds a new PatternValidatorImpl on each get call, taking the
 * StringValidator from its provider at that moment.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import com.obvador.app.platform.domain.validator.StringValidator;

import javax.inject.Provider;

public final class PatternValidatorImplFactory implements dagger.internal.Factory<PatternValidatorImpl> {
    private final Provider<StringValidator> domainValidatorProvider;

    /**
     * Keeps the provider without calling it, so no StringValidator is requested until get runs.
     */
    public PatternValidatorImplFactory(Provider<StringValidator> domainValidatorProvider) {
        this.domainValidatorProvider = domainValidatorProvider;
    }

    /**
     * Static alternative to the constructor, taking the same provider.
     */
    public static PatternValidatorImplFactory create(Provider<StringValidator> domainValidatorProvider) {
        return new PatternValidatorImplFactory(domainValidatorProvider);
    }

    /**
     * Creates the validator directly from a ready StringValidator, with no provider involved.
     */
    public static PatternValidatorImpl newInstance(StringValidator domainValidator) {
        return new PatternValidatorImpl(domainValidator);
    }

    @Override
    public PatternValidatorImpl get() {
        return newInstance(domainValidatorProvider.get());
    }
}
