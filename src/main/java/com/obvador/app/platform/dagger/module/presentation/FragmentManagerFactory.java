/*
 * Supplies the FragmentManager on each get by passing the activity from activityProvider to
 * BottomNavigationModule.provideSupportFragmentManager.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.fragment.app.FragmentManager;

import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final BottomNavigationModule module;

  /**
   * Typed as BottomNavigationActivity rather than AppCompatActivity, so this binding resolves only
   * where that activity is available in the graph.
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

  public static FragmentManager provideFragmentManager(BottomNavigationModule module,
      BottomNavigationActivity activity) {
    // checkNotNullFromProvides turns a null FragmentManager from the module into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSupportFragmentManager(activity));
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }
}
