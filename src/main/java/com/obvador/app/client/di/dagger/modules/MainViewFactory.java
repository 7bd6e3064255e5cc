/*
 * Produces the BottomNavigationController by passing the BottomNavigationPresenter from its
 * Provider to BottomNavigationModule.bindMainView. Injection points that ask for the controller
 * receive whatever the module builds from that presenter, and the presenter is read again on every
 * get.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.main.BottomNavigationPresenter;
import com.obvador.app.platform.presentation.main.view.BottomNavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewFactory implements Factory<BottomNavigationController> {
  private final BottomNavigationModule module;

  /**
   * Read per get, so presenter sharing depends on this provider's scope.
   */
  private final Provider<BottomNavigationPresenter> presenterProvider;

  public MainViewFactory(BottomNavigationModule module,
      Provider<BottomNavigationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static MainViewFactory create(BottomNavigationModule module,
      Provider<BottomNavigationPresenter> presenterProvider) {
    return new MainViewFactory(module, presenterProvider);
  }

  public static BottomNavigationController provideMainView(BottomNavigationModule module,
      BottomNavigationPresenter presenter) {
    // A null controller from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindMainView(presenter));
  }

  @Override
  public BottomNavigationController get() {
    return provideMainView(module, presenterProvider.get());
  }
}
