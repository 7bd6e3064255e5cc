package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.stories.domain.interactor.GetStories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GetStories from ConfigModule.getStoriesInteractor. Each get() repeats the call, and a
 * null result throws NullPointerException.
 */
public final class StoriesInteractorFactory implements Factory<GetStories> {
  private final ConfigModule module;

  public StoriesInteractorFactory(ConfigModule module) {
    this.module = module;
  }

  public static StoriesInteractorFactory create(ConfigModule module) {
    return new StoriesInteractorFactory(module);
  }

  public static GetStories provideStoriesInteractor(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStoriesInteractor());
  }

  @Override
  public GetStories get() {
    return provideStoriesInteractor(module);
  }
}
