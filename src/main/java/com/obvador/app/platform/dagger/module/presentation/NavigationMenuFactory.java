/*
 * Dagger Factory around PresentationModule.provideNavigationMenu: get() first asks
 * activityProvider for the AppCompatActivity, then passes it to the static proxy, which calls the
 * module and checks the return value. The factory holds only the module and the activity provider
 * passed to its constructor.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.navigation.menu.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NavigationMenu from PresentationModule.provideNavigationMenu for an
 * AppCompatActivity. No result is stored, so each get() goes through the module again.
 */
public final class NavigationMenuFactory implements Factory<NavigationMenu> {
    private final PresentationModule module;

    /**
     * Queried once per get(); the activity is not kept here.
     */
    private final Provider<AppCompatActivity> activityProvider;

    public NavigationMenuFactory(PresentationModule module,
                                 Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static NavigationMenuFactory create(PresentationModule module,
                                               Provider<AppCompatActivity> activityProvider) {
        return new NavigationMenuFactory(module, activityProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideNavigationMenu returns null,
     * so any menu returned is non-null.
     */
    public static NavigationMenu proxyProvideNavigationMenu(PresentationModule instance,
                                                            AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationMenu(activity));
    }

    @Override
    public NavigationMenu get() {
        return proxyProvideNavigationMenu(module, activityProvider.get());
    }
}
