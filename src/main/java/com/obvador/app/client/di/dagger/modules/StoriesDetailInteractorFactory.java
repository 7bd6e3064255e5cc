/*
 * Dagger factory that supplies ObserveStoriesSeen from a HomeModule, routing get() through a
 * static provider that does the module call and the null check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.stories.domain.interactor.ObserveStoriesSeen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ObserveStoriesSeen from HomeModule.getStoriesDetailInteractor. Every get() calls the
 * module again, and a null result fails with NullPointerException.
 */
public final class StoriesDetailInteractorFactory implements Factory<ObserveStoriesSeen> {
  private final HomeModule module;

  public StoriesDetailInteractorFactory(HomeModule module) {
    this.module = module;
  }

  public static StoriesDetailInteractorFactory create(HomeModule module) {
    return new StoriesDetailInteractorFactory(module);
  }

  /**
   * Can be called without building the factory; a null module argument fails at the module call
   * with NullPointerException.
   */
  public static ObserveStoriesSeen provideStoriesDetailInteractor(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStoriesDetailInteractor());
  }

  @Override
  public ObserveStoriesSeen get() {
    return provideStoriesDetailInteractor(module);
  }
}
