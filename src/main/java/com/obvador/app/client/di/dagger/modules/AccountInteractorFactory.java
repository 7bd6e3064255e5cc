/*
 * Dagger factory that yields the DeleteAccount interactor on demand by passing a SplashModule
 * instance to the module method and null-checking what it returns.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.account.domain.interactor.DeleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeleteAccount from SplashModule.provideAccountInteractor. Nothing is cached, so each
 * get() invokes the module method again.
 */
public final class AccountInteractorFactory implements Factory<DeleteAccount> {
  /**
   * Held for the factory's lifetime; the constructor does not check it, so a null module fails
   * only when get() runs.
   */
  private final SplashModule module;

  public AccountInteractorFactory(SplashModule module) {
    this.module = module;
  }

  public static AccountInteractorFactory create(SplashModule module) {
    return new AccountInteractorFactory(module);
  }

  public static DeleteAccount provideAccountInteractor(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountInteractor());
  }

  @Override
  public DeleteAccount get() {
    return provideAccountInteractor(module);
  }
}
