/*
 * Lookup is lazy: the activity Provider is read only inside get. The module is called again on
 * every get, and this class caches nothing, so any sharing of LoginActions comes from the module
 * or its scope, not from here.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity;
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LoginActions from the login gate activity through LiverpoolFCLoginGateModule.provideLoginViewModel.
 */
public final class LoginViewModelFactory implements Factory<LoginActions> {
  private final LiverpoolFCLoginGateModule module;

  /**
   * Kept as a Provider so the activity is looked up at injection time, not when the factory is
   * built.
   */
  private final Provider<LiverpoolFCLoginGateActivity> activityProvider;

  public LoginViewModelFactory(LiverpoolFCLoginGateModule module,
      Provider<LiverpoolFCLoginGateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LoginViewModelFactory create(LiverpoolFCLoginGateModule module,
      Provider<LiverpoolFCLoginGateActivity> activityProvider) {
    return new LoginViewModelFactory(module, activityProvider);
  }

  public static LoginActions provideLoginViewModel(LiverpoolFCLoginGateModule module,
      LiverpoolFCLoginGateActivity activity) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoginViewModel(activity));
  }

  @Override
  public LoginActions get() {
    return provideLoginViewModel(module, activityProvider.get());
  }
}
