/*
 * Supplies the PatternValidator binding of AddressBookUsValidatorModule: each get takes a
 * PatternValidatorImpl from validatorProvider and passes it through the module's
 * bindEmailValidator, which returns it under the PatternValidator type.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.addressBook.validator.PatternValidator;
import com.obvador.app.platform.presentation.addressBook.validator.PatternValidatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookSecondValidatorFactory implements Factory<PatternValidator> {
  private final AddressBookUsValidatorModule module;

  /**
   * Queried afresh on every get, so whether an instance is reused depends only on this provider.
   */
  private final Provider<PatternValidatorImpl> validatorProvider;

  public AddressBookSecondValidatorFactory(AddressBookUsValidatorModule module,
      Provider<PatternValidatorImpl> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  public static AddressBookSecondValidatorFactory create(AddressBookUsValidatorModule module,
      Provider<PatternValidatorImpl> validatorProvider) {
    return new AddressBookSecondValidatorFactory(module, validatorProvider);
  }

  public static PatternValidator providePatternValidator(AddressBookUsValidatorModule module,
      PatternValidatorImpl validator) {
    // No wrapping happens, so callers get the provider's own PatternValidatorImpl;
    // checkNotNullFromProvides throws NullPointerException if that is null.
    return Preconditions.checkNotNullFromProvides(module.bindEmailValidator(validator));
  }

  @Override
  public PatternValidator get() {
    return providePatternValidator(module, validatorProvider.get());
  }
}
