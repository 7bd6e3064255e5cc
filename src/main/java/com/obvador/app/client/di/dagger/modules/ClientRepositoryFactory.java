package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ClientCountryConfigRepository from CountrySwitcherModule.provideClientCountryRepository. The
 * static method lets a caller holding the module get the value without building this factory.
 */
public final class ClientRepositoryFactory implements Factory<ClientCountryConfigRepository> {
  private final CountrySwitcherModule module;

  public ClientRepositoryFactory(CountrySwitcherModule module) {
    this.module = module;
  }

  public static ClientRepositoryFactory create(CountrySwitcherModule module) {
    return new ClientRepositoryFactory(module);
  }

  public static ClientCountryConfigRepository provideClientRepository(CountrySwitcherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCountryRepository());
  }

  @Override
  public ClientCountryConfigRepository get() {
    return provideClientRepository(module);
  }
}
