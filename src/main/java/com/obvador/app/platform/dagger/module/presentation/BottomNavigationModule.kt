/*
 * Dagger module for the bottom navigation activity that pulls some dependencies out of Koin and
 * builds the rest from objects Dagger already has. Through KoinComponent, the two factory
 * providers resolve from Koin's global context on each request, so Koin must define both before
 * the activity is injected. The controller and view model providers only expose an injected
 * implementation as its interface. The page id is always the constant 0 under the "pageId"
 * qualifier. The preview mode and the fragment manager are both read from the injected activity
 * instance.
 */
package com.obvador.app.platform.dagger.module.presentation

import androidx.fragment.app.FragmentManager
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationController
import com.obvador.app.platform.presentation.main.view.BottomNavigationPresenter
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModelImpl
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Bottom navigation DI module
 */

@Module
class BottomNavigationModule : BaseActivityModule<BottomNavigationActivity>(),
    KoinComponent {

    /**
     * Provide a [BottomNavigationFragmentFactory] for [BottomNavigationActivity]
     */
    @Provides
    fun provideMainPageFactory(): BottomNavigationFragmentFactory = get()

    /**
     * Provide a [BottomNavigationController] for [BottomNavigationActivity]
     */
    @Provides
    fun bindManager(manager: BottomNavigationPresenter): BottomNavigationController = manager

    /**
     * Provide a [BottomNavigationItemFactory] for [BottomNavigationActivity]
     */
    @Provides
    fun provideMainScreenFactory(): BottomNavigationItemFactory = get()

    /**
     * Provides [BottomNavigationViewModel] for [BottomNavigationActivity]
     */
    @Provides
    fun bindViewModel(viewModel: BottomNavigationViewModelImpl): BottomNavigationViewModel = viewModel

    /**
     * Provides 'pageId' for [BottomNavigationActivity]
     */
    @Provides
    @Named("pageId")
    fun providePageId(): Int = 0

    /**
     * Provides the banner preview mode of [BottomNavigationActivity]
     */
    @Provides
    fun provideBannerModel(activity: BottomNavigationActivity) = activity.getDatePreviewMode()

    /**
     * Unscoped, so each request calls the activity again rather than reusing a cached value.
     */
    @Provides
    fun provideSupportFragmentManager(activity: BottomNavigationActivity): FragmentManager {
        // Fragments added through this manager are attached to this activity, not to any
        // fragment's child manager.
        return activity.supportFragmentManager
    }
}
