package com.obvador.app.client.view.main;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.client.domain.interactor.BannerClickTracker;
import com.obvador.app.platform.presentation.base.adapter.ItemsAdapter;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;
import com.obvador.app.platform.presentation.main.stories.viewmodel.StoriesViewModel;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;
import com.obvador.app.platform.presentation.system.SystemMessageHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HomeBannersView from seven dependencies. The refresh listener is typed as the
 * SwipeRefreshLayout interface, so any implementation can be bound, including
 * IndexedRefreshListener.
 */
public final class MainScreenFactory implements Factory<HomeBannersView> {
    private final Provider<Activity> activityProvider;
    private final Provider<SwipeRefreshLayout.OnRefreshListener> refreshListenerProvider;
    private final Provider<MainViewModel> viewModelProvider;
    private final Provider<StoriesViewModel> storiesViewModelProvider;
    private final Provider<ItemsAdapter<UiStoryCarouselItem>> storyAdapterProvider;
    private final Provider<SystemMessageHandler> sessionProvider;
    private final Provider<BannerClickTracker> interactorProvider;

    public MainScreenFactory(Provider<Activity> activityProvider,
            Provider<SwipeRefreshLayout.OnRefreshListener> refreshListenerProvider,
            Provider<MainViewModel> viewModelProvider,
            Provider<StoriesViewModel> storiesViewModelProvider,
            Provider<ItemsAdapter<UiStoryCarouselItem>> storyAdapterProvider,
            Provider<SystemMessageHandler> sessionProvider,
            Provider<BannerClickTracker> interactorProvider) {
        this.activityProvider = activityProvider;
        this.refreshListenerProvider = refreshListenerProvider;
        this.viewModelProvider = viewModelProvider;
        this.storiesViewModelProvider = storiesViewModelProvider;
        this.storyAdapterProvider = storyAdapterProvider;
        this.sessionProvider = sessionProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public HomeBannersView get() {
        // Each provider is read once per call, in constructor order. Adding a dependency means
        // updating the fields, both constructors, create and newInstance together.
        return newInstance(
                activityProvider.get(),
                refreshListenerProvider.get(),
                viewModelProvider.get(),
                storiesViewModelProvider.get(),
                storyAdapterProvider.get(),
                sessionProvider.get(),
                interactorProvider.get());
    }

    public static MainScreenFactory create(Provider<Activity> activityProvider,
            Provider<SwipeRefreshLayout.OnRefreshListener> refreshListenerProvider,
            Provider<MainViewModel> viewModelProvider,
            Provider<StoriesViewModel> storiesViewModelProvider,
            Provider<ItemsAdapter<UiStoryCarouselItem>> storyAdapterProvider,
            Provider<SystemMessageHandler> sessionProvider,
            Provider<BannerClickTracker> interactorProvider) {
        return new MainScreenFactory(activityProvider, refreshListenerProvider, viewModelProvider,
                storiesViewModelProvider, storyAdapterProvider, sessionProvider, interactorProvider);
    }

    /**
     * The parameters named sessionProvider and interactorProvider hold a SystemMessageHandler and
     * a BannerClickTracker instance, not providers.
     */
    public static HomeBannersView newInstance(Activity activity,
            SwipeRefreshLayout.OnRefreshListener refreshListener,
            MainViewModel viewModel,
            StoriesViewModel storiesViewModel,
            ItemsAdapter<UiStoryCarouselItem> storyAdapter,
            SystemMessageHandler sessionProvider,
            BannerClickTracker interactorProvider) {
        // Arguments are passed through unchanged and in the same order as received.
        return new HomeBannersView(activity, refreshListener, viewModel, storiesViewModel,
                storyAdapter, sessionProvider, interactorProvider);
    }
}
