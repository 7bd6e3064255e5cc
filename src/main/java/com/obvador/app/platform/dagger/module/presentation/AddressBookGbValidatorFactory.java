/*
 * Supplies the FormatValidator binding of AddressBookGbValidatorModule: each get takes an
 * AcceptAllFormatValidator from validatorProvider and routes it through the module's
 * bindStateValidator.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.addressBook.validator.AcceptAllFormatValidator;
import com.obvador.app.platform.presentation.addressBook.validator.FormatValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookGbValidatorFactory implements Factory<FormatValidator> {
  private final AddressBookGbValidatorModule module;

  /**
   * Source of the AcceptAllFormatValidator, queried once per get call with no caching in this
   * class.
   */
  private final Provider<AcceptAllFormatValidator> validatorProvider;

  public AddressBookGbValidatorFactory(AddressBookGbValidatorModule module,
      Provider<AcceptAllFormatValidator> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  public static AddressBookGbValidatorFactory create(AddressBookGbValidatorModule module,
      Provider<AcceptAllFormatValidator> validatorProvider) {
    return new AddressBookGbValidatorFactory(module, validatorProvider);
  }

  public static FormatValidator provideFormatValidator(AddressBookGbValidatorModule module,
      AcceptAllFormatValidator validator) {
    // bindStateValidator returns its argument unchanged, so this yields the provider's
    // AcceptAllFormatValidator itself; a null would make checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindStateValidator(validator));
  }

  @Override
  public FormatValidator get() {
    return provideFormatValidator(module, validatorProvider.get());
  }
}
