/*
 * Turns a BottomNavigationPresenter into the BottomNavigationController binding: get() requests a
 * presenter from presenterProvider and passes it to BottomNavigationModule.bindManager, returning
 * its non-null result. The module decides how the presenter relates to the controller; this class
 * only sequences the two calls and keeps no state beyond its constructor arguments.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.main.view.BottomNavigationController;
import com.obvador.app.platform.presentation.main.view.BottomNavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationControllerFactory implements Factory<BottomNavigationController> {
    private final BottomNavigationModule module;

    private final Provider<BottomNavigationPresenter> presenterProvider;

    public BottomNavigationControllerFactory(BottomNavigationModule module,
                            Provider<BottomNavigationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static BottomNavigationControllerFactory create(BottomNavigationModule module,
                                          Provider<BottomNavigationPresenter> presenterProvider) {
        return new BottomNavigationControllerFactory(module, presenterProvider);
    }

    /**
     * A null from bindManager is turned into a NullPointerException by checkNotNullFromProvides
     * instead of being returned.
     */
    public static BottomNavigationController proxyBindManager(BottomNavigationModule instance,
                                                              BottomNavigationPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(instance.bindManager(presenter));
    }

    @Override
    public BottomNavigationController get() {
        return proxyBindManager(module, presenterProvider.get());
    }
}
