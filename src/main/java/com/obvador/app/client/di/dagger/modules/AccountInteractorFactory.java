package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.account.domain.interactor.DeleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeleteAccount from SplashModule2.provideAccountInteractor. Nothing is cached, so each
 * get() invokes the module method again.
 */
public final class AccountInteractorFactory implements Factory<DeleteAccount> {
  private final SplashModule2 module;

  public AccountInteractorFactory(SplashModule2 module) {
    this.module = module;
  }

  public static AccountInteractorFactory create(SplashModule2 module) {
    return new AccountInteractorFactory(module);
  }

  public static DeleteAccount provideAccountInteractor(SplashModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountInteractor());
  }

  @Override
  public DeleteAccount get() {
    return provideAccountInteractor(module);
  }
}
