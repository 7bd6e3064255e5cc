/*
 * Provides the bottom navigation activity's graph from three sources. Factories and the home
 * analytics tracker are fetched from Koin through get(). Interface bindings hand back the
 * implementation that Dagger injects. The preview mode and the fragment manager are read from the
 * injected activity. Two constant ints are told apart only by their Named qualifiers.
 */
package com.obvador.app.client.di.dagger.modules

import androidx.fragment.app.FragmentManager
import com.obvador.app.client.domain.home.analytics.HomeAnalyticsTracker
import com.obvador.app.client.view.main.BottomNavigationPresenter
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationController
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModelImpl
import com.obvador.platform.component.banner.domain.model.PreviewMode
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
class BottomNavigationModule : BaseActivityModule<BottomNavigationActivity>(), KoinComponent {
    @Provides
    fun provideMainFactory(): BottomNavigationFragmentFactory = get()

    /**
     * Requests for the controller interface are served by the presenter that Dagger constructs, so
     * in this graph a BottomNavigationController is always that presenter.
     */
    @Provides
    fun bindMainView(manager: BottomNavigationPresenter): BottomNavigationController = manager

    @Provides
    fun provideMainPresenterFactory(): BottomNavigationItemFactory = get()

    @Provides
    fun bindMainViewModel(viewModel: BottomNavigationViewModelImpl): BottomNavigationViewModel = viewModel

    @Provides
    fun provideHomeAnalytics(): HomeAnalyticsTracker = get()

    /**
     * Without the Named qualifiers, this binding and categoryId would both be plain Int bindings
     * and would clash.
     */
    @Provides
    @Named("pageId")
    fun providePageId(): Int = 0

    /**
     * The categories tab lists the top level, the children of category 0.
     */
    @Provides
    @Named("categoryId")
    fun provideCategoryId(): Int = 0

    /**
     * This binding is unscoped, so the activity is asked again on every injection, and the result
     * may be null.
     */
    @Provides
    fun provideBannerModel(activity: BottomNavigationActivity): PreviewMode? =
        activity.getDatePreviewMode()

    @Provides
    fun provideSupportFragmentManager(activity: BottomNavigationActivity): FragmentManager =
        activity.supportFragmentManager
}
