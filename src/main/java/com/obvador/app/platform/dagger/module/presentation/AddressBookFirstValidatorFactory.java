/*
 * Supplies the FormatValidator binding of AddressBookUsValidatorModule: each get obtains a
 * FormatValidatorImpl from validatorProvider and passes it through the module's
 * bindStateValidator, which returns that same instance typed as FormatValidator.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.addressBook.validator.FormatValidator;
import com.obvador.app.platform.presentation.addressBook.validator.FormatValidatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookFirstValidatorFactory implements Factory<FormatValidator> {
  private final AddressBookUsValidatorModule module;

  private final Provider<FormatValidatorImpl> validatorProvider;

  public AddressBookFirstValidatorFactory(AddressBookUsValidatorModule module,
      Provider<FormatValidatorImpl> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  public static AddressBookFirstValidatorFactory create(AddressBookUsValidatorModule module,
      Provider<FormatValidatorImpl> validatorProvider) {
    return new AddressBookFirstValidatorFactory(module, validatorProvider);
  }

  public static FormatValidator provideFormatValidator(AddressBookUsValidatorModule module,
      FormatValidatorImpl validator) {
    // The module's method returns its argument, so the result is exactly the FormatValidatorImpl
    // obtained from validatorProvider; checkNotNullFromProvides still throws NullPointerException
    // if it is null.
    return Preconditions.checkNotNullFromProvides(module.bindStateValidator(validator));
  }

  @Override
  public FormatValidator get() {
    return provideFormatValidator(module, validatorProvider.get());
  }
}
