/*
 * Reads the BottomNavigationActivity from its Provider only when get runs, then asks the module
 * for that activity's manager. Because the constructor merely stores the Provider, the factory can
 * be built before any activity is requested.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the androidx.fragment.app.FragmentManager that BottomNavigationModule.provideSupportFragmentManager
 * takes from the BottomNavigationActivity.
 */
public final class FragmentManagerFactory implements Factory<androidx.fragment.app.FragmentManager> {
  private final BottomNavigationModule module;

  /**
   * Stored unresolved; only a call to get triggers the activity lookup.
   */
  private final Provider<BottomNavigationActivity> activityProvider;

  public FragmentManagerFactory(BottomNavigationModule module,
      Provider<BottomNavigationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static FragmentManagerFactory create(BottomNavigationModule module,
      Provider<BottomNavigationActivity> activityProvider) {
    return new FragmentManagerFactory(module, activityProvider);
  }

  public static androidx.fragment.app.FragmentManager provideFragmentManager(BottomNavigationModule module,
      BottomNavigationActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields no manager.
    return Preconditions.checkNotNullFromProvides(module.provideSupportFragmentManager(activity));
  }

  @Override
  public androidx.fragment.app.FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }
}
