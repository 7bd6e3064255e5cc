/*
 * Dagger factory that builds RxListAdapter<UiStoryCarouselItem> by resolving an
 * ItemViewHolderFactory<UiStoryCarouselItem> provider at each get() and passing it to
 * HomeModule.createStoriesAdapter. The adapter is null-checked before it is returned.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RxListAdapter<UiStoryCarouselItem> from an ItemViewHolderFactory of the same item type
 * through HomeModule.createStoriesAdapter. The item type of both must match.
 */
public final class StoriesIAdapterFactory implements Factory<RxListAdapter<UiStoryCarouselItem>> {
    private final HomeModule module;
    /**
     * The field is typed by the generic interface rather than a concrete class, so any binding for
     * ItemViewHolderFactory<UiStoryCarouselItem> can feed it, such as the one
     * StoriesAdapterFactory produces.
     */
    private final Provider<ItemViewHolderFactory<UiStoryCarouselItem>> storiesAdapterBase;

    public StoriesIAdapterFactory(HomeModule module,
                                  Provider<ItemViewHolderFactory<UiStoryCarouselItem>> storiesAdapterBase) {
        this.module = module;
        this.storiesAdapterBase = storiesAdapterBase;
    }

    public static StoriesIAdapterFactory create(HomeModule module,
                                                Provider<ItemViewHolderFactory<UiStoryCarouselItem>> storiesAdapterBase) {
        return new StoriesIAdapterFactory(module, storiesAdapterBase);
    }

    public static RxListAdapter<UiStoryCarouselItem> provideStoriesIAdapter(HomeModule module,
                                                                            ItemViewHolderFactory<UiStoryCarouselItem> storiesAdapterBase) {
        // checkNotNullFromProvides throws NullPointerException if createStoriesAdapter returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.createStoriesAdapter(storiesAdapterBase));
    }

    @Override
    public RxListAdapter<UiStoryCarouselItem> get() {
        // Nothing is cached, so each get() requests a view-holder factory and asks the module for
        // an adapter again.
        return provideStoriesIAdapter(module, storiesAdapterBase.get());
    }
}
