/*
 * Dagger factory that hands out GetStories taken from a HomeModule; the module reference is its
 * only state, and get() defers to the static provider.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.stories.domain.interactor.GetStories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GetStories from HomeModule.getStoriesInteractor. Each get() repeats the call, and a
 * null result throws NullPointerException.
 */
public final class StoriesInteractorFactory implements Factory<GetStories> {
  private final HomeModule module;

  public StoriesInteractorFactory(HomeModule module) {
    this.module = module;
  }

  public static StoriesInteractorFactory create(HomeModule module) {
    return new StoriesInteractorFactory(module);
  }

  /**
   * Used by get() and by direct callers, so both paths get the same null check on the module's
   * result.
   */
  public static GetStories provideStoriesInteractor(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStoriesInteractor());
  }

  @Override
  public GetStories get() {
    return provideStoriesInteractor(module);
  }
}
