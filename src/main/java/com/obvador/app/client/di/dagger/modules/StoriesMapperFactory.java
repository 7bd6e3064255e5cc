/*
 * Dagger factory supplying a StoryCarouselMapper from a HomeModule; get() forwards the stored
 * module to a static method that calls getStoriesMapper and null-checks the return value.
 */
package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StoryCarouselMapper from HomeModule.getStoriesMapper. get() repeats that call
 * every time, so any sharing depends on the module.
 */
public final class StoriesMapperFactory implements Factory<com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper> {
  private final HomeModule module;

  public StoriesMapperFactory(HomeModule module) {
    this.module = module;
  }

  public static StoriesMapperFactory create(HomeModule module) {
    return new StoriesMapperFactory(module);
  }

  /**
   * Callable directly with any HomeModule; the module argument is used unchecked, and a null
   * return throws NullPointerException.
   */
  public static com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper provideStoriesMapper(
      HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStoriesMapper());
  }

  @Override
  public com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper get() {
    return provideStoriesMapper(module);
  }
}
