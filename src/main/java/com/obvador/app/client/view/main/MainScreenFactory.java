/*
 * Builds a HomeBannersView from seven collaborators: the Activity, a swipe-refresh listener, the
 * main view model, the stories carousel view and its adapter, a MessageBinding and a
 * BannerClickTracker. The constructor or create only stores seven Dagger providers. get resolves
 * all of them on each call and passes the results, in the same order, to newInstance, which
 * forwards them unchanged to the HomeBannersView constructor. Any
 * SwipeRefreshLayout.OnRefreshListener fits the listener slot, including IndexedRefreshListener.
 */
package com.obvador.app.client.view.main;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.client.domain.interactor.BannerClickTracker;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenFactory implements Factory<HomeBannersView> {
    private final Provider<Activity> activityProvider;
    /**
     * Supplies the listener object itself, so which refresh action the view triggers depends
     * entirely on what this provider returns.
     */
    private final Provider<SwipeRefreshLayout.OnRefreshListener> refreshListenerProvider;
    private final Provider<MainViewModel> viewModelProvider;
    /**
     * Named storiesViewModelProvider, but its type is PoqStoriesCarouselView, and get passes its
     * value as the storiesViewModel argument.
     */
    private final Provider<PoqStoriesCarouselView> storiesViewModelProvider;
    private final Provider<RxListAdapter<UiStoryCarouselItem>> storyAdapterProvider;
    /**
     * Named sessionProvider, yet it supplies the MessageBinding that becomes the view's sixth
     * constructor argument.
     */
    private final Provider<MessageBinding> sessionProvider;
    /**
     * Supplies the BannerClickTracker that is passed last.
     */
    private final Provider<BannerClickTracker> interactorProvider;

    public MainScreenFactory(Provider<Activity> activityProvider,
            Provider<SwipeRefreshLayout.OnRefreshListener> refreshListenerProvider,
            Provider<MainViewModel> viewModelProvider,
            Provider<PoqStoriesCarouselView> storiesViewModelProvider,
            Provider<RxListAdapter<UiStoryCarouselItem>> storyAdapterProvider,
            Provider<MessageBinding> sessionProvider,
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
        // Resolution order matches the parameter order of newInstance. Because all seven types
        // differ, a swapped argument would not compile.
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
            Provider<PoqStoriesCarouselView> storiesViewModelProvider,
            Provider<RxListAdapter<UiStoryCarouselItem>> storyAdapterProvider,
            Provider<MessageBinding> sessionProvider,
            Provider<BannerClickTracker> interactorProvider) {
        return new MainScreenFactory(activityProvider, refreshListenerProvider, viewModelProvider,
                storiesViewModelProvider, storyAdapterProvider, sessionProvider, interactorProvider);
    }

    /**
     * The parameters named sessionProvider and interactorProvider hold a MessageBinding and
     * a BannerClickTracker instance, not providers.
     */
    public static HomeBannersView newInstance(Activity activity,
            SwipeRefreshLayout.OnRefreshListener refreshListener,
            MainViewModel viewModel,
            PoqStoriesCarouselView storiesViewModel,
            RxListAdapter<UiStoryCarouselItem> storyAdapter,
            MessageBinding sessionProvider,
            BannerClickTracker interactorProvider) {
        // Arguments are forwarded as given, without null checks or wrapping.
        return new HomeBannersView(activity, refreshListener, viewModel, storiesViewModel,
                storyAdapter, sessionProvider, interactorProvider);
    }
}
