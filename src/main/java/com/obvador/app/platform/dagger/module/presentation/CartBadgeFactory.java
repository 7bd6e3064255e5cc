/*
 * Supplies a CartBadgeView by passing the AppCompatActivity from activityProvider to
 * PresentationModule.provideCartBadgeView, and also exposes that provision statically through
 * provideCartBadgeView so it can run without a factory instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.platform.cartbadge.view.CartBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartBadgeFactory implements Factory<CartBadgeView> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public CartBadgeFactory(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CartBadgeFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new CartBadgeFactory(module, activityProvider);
  }

  public static CartBadgeView provideCartBadgeView(PresentationModule module,
      AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCartBadgeView(activity));
  }

  @Override
  public CartBadgeView get() {
    // Each call repeats both the lookup and the module call; nothing is cached here.
    return provideCartBadgeView(module, activityProvider.get());
  }
}
