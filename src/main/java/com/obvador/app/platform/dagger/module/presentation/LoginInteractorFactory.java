/*
 * Adapts PresentationModule.provideUserIdProvider to Dagger's Factory contract; the module is its
 * only state and get() just delegates to the static proxy.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.interactor.login.UserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserIdProvider returned by PresentationModule.provideUserIdProvider. It takes no
 * other dependency, and each get() calls the module again.
 */
public final class LoginInteractorFactory implements Factory<UserIdProvider> {
    private final PresentationModule module;

    public LoginInteractorFactory(PresentationModule module) {
        this.module = module;
    }

    public static LoginInteractorFactory create(PresentationModule module) {
        return new LoginInteractorFactory(module);
    }

    /**
     * Shared by get() and by any caller with a module instance; a null UserIdProvider throws
     * NullPointerException from checkNotNullFromProvides.
     */
    public static UserIdProvider proxyProvideUserIdProvider(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserIdProvider());
    }

    @Override
    public UserIdProvider get() {
        return proxyProvideUserIdProvider(module);
    }
}
