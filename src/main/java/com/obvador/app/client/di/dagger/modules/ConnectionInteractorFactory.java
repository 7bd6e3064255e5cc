/*
 * Dagger factory for ObserveConnectionStatus: get() and the static provide method both call
 * SplashModule.provideConnectionStream on the stored module and pass the result through a null
 * check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ObserveConnectionStatus from SplashModule.provideConnectionStream. It takes no
 * dependencies.
 */
public final class ConnectionInteractorFactory implements Factory<ObserveConnectionStatus> {
    private final SplashModule module;

    public ConnectionInteractorFactory(SplashModule module) {
        this.module = module;
    }

    public static ConnectionInteractorFactory create(SplashModule module) {
        return new ConnectionInteractorFactory(module);
    }

    /**
     * Being static, this can be called with a module in hand and no factory instance.
     */
    public static ObserveConnectionStatus provideConnectionInteractor(SplashModule module) {
        // A null return from provideConnectionStream becomes a NullPointerException here instead
        // of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideConnectionStream());
    }

    @Override
    public ObserveConnectionStatus get() {
        return provideConnectionInteractor(module);
    }
}
