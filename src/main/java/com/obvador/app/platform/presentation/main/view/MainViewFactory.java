/*
 * Supplies HomeBannersView instances for dependency injection from six providers: the activity, a
 * swipe-refresh listener, the main view model, the stories carousel view, a list adapter of story
 * carousel items and the message binding. The constructor and create only keep the providers. Each
 * get() call resolves all six once, in field order, and passes them through newInstance to the
 * HomeBannersView constructor. Every get() builds a new view, so a caller that needs one shared
 * view must hold on to the result.
 */
package com.obvador.app.platform.presentation.main.view;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem;
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;

import javax.inject.Provider;

public final class MainViewFactory implements dagger.internal.Factory<HomeBannersView> {

    private final Provider<Activity> activityProvider;
    /**
     * Supplies a SwipeRefreshLayout.OnRefreshListener, not a layout; newInstance passes it to the
     * view as the second argument.
     */
    private final Provider<SwipeRefreshLayout.OnRefreshListener> refreshLayoutProvider;
    private final Provider<MainViewModel> viewModelProvider;
    /**
     * Supplies a PoqStoriesCarouselView, which is passed fourth to the view; its type is the
     * carousel view even though the field is named for a view model.
     */
    private final Provider<PoqStoriesCarouselView> storiesViewModelProvider;
    private final Provider<RxListAdapter<UiStoryCarouselItem>> adapterProvider;
    private final Provider<MessageBinding> systemProvider;

    public MainViewFactory(
            final Provider<Activity> activityParam,
            final Provider<SwipeRefreshLayout.OnRefreshListener> refreshLayoutParam,
            final Provider<MainViewModel> viewModelParam,
            final Provider<PoqStoriesCarouselView> storiesViewModelParam,
            final Provider<RxListAdapter<UiStoryCarouselItem>> adapterParam,
            final Provider<MessageBinding> systemParam) {
        this.activityProvider = activityParam;
        this.refreshLayoutProvider = refreshLayoutParam;
        this.viewModelProvider = viewModelParam;
        this.storiesViewModelProvider = storiesViewModelParam;
        this.adapterProvider = adapterParam;
        this.systemProvider = systemParam;
    }

    public static MainViewFactory create(
            final Provider<Activity> activityParam,
            final Provider<SwipeRefreshLayout.OnRefreshListener> refreshLayoutParam,
            final Provider<MainViewModel> viewModelParam,
            final Provider<PoqStoriesCarouselView> storiesViewModelParam,
            final Provider<RxListAdapter<UiStoryCarouselItem>> adapterParam,
            final Provider<MessageBinding> systemParam) {
        return new MainViewFactory(
                activityParam,
                refreshLayoutParam,
                viewModelParam,
                storiesViewModelParam,
                adapterParam,
                systemParam);
    }

    /**
     * Parameter order matches the HomeBannersView constructor, and every value is passed through
     * unchanged.
     */
    public static HomeBannersView newInstance(
            final Activity activity,
            final SwipeRefreshLayout.OnRefreshListener refreshLayout,
            final MainViewModel viewModel,
            final PoqStoriesCarouselView storiesViewModel,
            final RxListAdapter<UiStoryCarouselItem> adapter,
            final MessageBinding system) {
        return new HomeBannersView(
                activity,
                refreshLayout,
                viewModel,
                storiesViewModel,
                adapter,
                system);
    }

    @Override
    public HomeBannersView get() {
        return newInstance(
                activityProvider.get(),
                refreshLayoutProvider.get(),
                viewModelProvider.get(),
                storiesViewModelProvider.get(),
                adapterProvider.get(),
                systemProvider.get());
    }

}
