/*
 * Dagger factory that adapts a StoryItemViewHolderFactory to the generic
 * ItemViewHolderFactory<UiStoryCarouselItem> through HomeModule.asStoriesItemFactory. It resolves
 * the concrete factory only when get() runs.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;
import com.obvador.app.platform.presentation.main.stories.factory.StoryItemViewHolderFactory;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a StoryItemViewHolderFactory into the generic ItemViewHolderFactory<UiStoryCarouselItem>
 * through HomeModule.asStoriesItemFactory. StoriesIAdapterFactory takes a provider of this same
 * type.
 */
public final class StoriesAdapterFactory implements Factory<ItemViewHolderFactory<UiStoryCarouselItem>> {
    private final HomeModule module;
    /**
     * This provider supplies the concrete story view-holder factory, and get() calls it once per
     * request.
     */
    private final Provider<StoryItemViewHolderFactory> storiesFactory;

    public StoriesAdapterFactory(HomeModule module,
                                 Provider<StoryItemViewHolderFactory> storiesFactory) {
        this.module = module;
        this.storiesFactory = storiesFactory;
    }

    public static StoriesAdapterFactory create(HomeModule module,
                                               Provider<StoryItemViewHolderFactory> storiesFactory) {
        return new StoriesAdapterFactory(module, storiesFactory);
    }

    public static ItemViewHolderFactory<UiStoryCarouselItem> provideStoriesAdapter(HomeModule module,
                                                                                   StoryItemViewHolderFactory storiesFactory) {
        // HomeModule.asStoriesItemFactory decides the returned object. This method only guards
        // against null, throwing NullPointerException if the module returns one.
        return Preconditions.checkNotNullFromProvides(module.asStoriesItemFactory(storiesFactory));
    }

    @Override
    public ItemViewHolderFactory<UiStoryCarouselItem> get() {
        // No instance is kept, so two get() calls yield whatever two module calls return, which
        // may or may not be the same object.
        return provideStoriesAdapter(module, storiesFactory.get());
    }
}
