/*
 * Declares a Koin module of factories for the stories viewer, so every resolution builds a new
 * instance. Five bindings (view model, story mapper, card mapper, stories timer and PoqTimer) are
 * also registered under a qualifier made of "Platform" and the interface's fully qualified name.
 * Each of these builds the same class as its unqualified twin. The action mapper, UI and screen
 * components are registered once, and two named values set the stories look.
 */
package com.obvador.platform.view.content.stories.di

import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.view.content.stories.mapper.DefaultDomainToUiStoryActionMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryActionMapper
import com.obvador.platform.view.content.stories.ui.DefaultStoriesUi
import com.obvador.platform.view.content.stories.ui.PoqStoriesAction
import com.obvador.platform.view.content.stories.ui.PoqStoriesProgress
import com.obvador.platform.view.content.stories.ui.PoqStoriesScreen
import com.obvador.platform.view.content.stories.ui.PoqStoriesTopBar
import com.obvador.platform.view.content.stories.ui.PoqStoriesTopBarComponent
import com.obvador.platform.view.content.stories.ui.StoriesActionComponent
import com.obvador.platform.view.content.stories.ui.StoriesProgressComponent
import com.obvador.platform.view.content.stories.ui.StoriesScreenComponent
import com.obvador.platform.view.content.stories.ui.StoriesUi
import org.koin.android.ext.koin.androidContext
import com.obvador.platform.view.content.stories.mapper.DefaultDomainToUiStoryCardMapper
import com.obvador.platform.view.content.stories.mapper.DefaultDomainToUiStoryMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryCardMapper
import com.obvador.platform.view.content.stories.mapper.DomainToUiStoryMapper
import com.obvador.platform.view.content.stories.timer.CountDownPoqTimer
import com.obvador.platform.view.content.stories.timer.PoqStoriesTimer
import com.obvador.platform.view.content.stories.timer.PoqTimer
import com.obvador.platform.view.content.stories.timer.StoriesTimer
import com.obvador.platform.view.content.stories.viewmodel.PoqStoriesViewModel
import com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Story viewer view model, timer and mappers, each registered unqualified and under "Platform" + its class name.
 */
object StoriesContentDi {

    val module = module {
        // Koin resolves the seven get() calls by constructor parameter type at each creation; a
        // missing dependency fails when a view model is requested, not when the module loads.
        factory<StoriesViewModel> { PoqStoriesViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // For example, the qualifier here is "Platform" followed by
        // "com.obvador.platform.view.content.stories.viewmodel.StoriesViewModel"; resolving by it
        // gives PoqStoriesViewModel whatever the unqualified binding resolves to.
        factory<StoriesViewModel>(named("Platform" + StoriesViewModel::class.java.name)) {
            PoqStoriesViewModel(get(), get(), get(), get(), get(), get(), get())
        }
        factory<DomainToUiStoryMapper> { DefaultDomainToUiStoryMapper(get()) }
        factory<DomainToUiStoryMapper>(named("Platform" + DomainToUiStoryMapper::class.java.name)) {
            DefaultDomainToUiStoryMapper(get())
        }
        factory<DomainToUiStoryCardMapper> { DefaultDomainToUiStoryCardMapper() }
        factory<DomainToUiStoryCardMapper>(named("Platform" + DomainToUiStoryCardMapper::class.java.name)) {
            DefaultDomainToUiStoryCardMapper()
        }
        factory<StoriesTimer> { PoqStoriesTimer(get()) }
        factory<StoriesTimer>(named("Platform" + StoriesTimer::class.java.name)) { PoqStoriesTimer(get()) }
        factory<DomainToUiStoryActionMapper> {
            DefaultDomainToUiStoryActionMapper(
                AppSettingsHolder.default.getBoolean(androidContext(), AppConstants.USE_NEW_PRODUCT_LIST_AND_NEW_CATEGORIES)
            )
        }
        // DefaultStoriesUi only logs an error for a custom card action.
        factory<StoriesUi> { DefaultStoriesUi() }
        // The viewer's screen and the parts it draws.
        factory<StoriesScreenComponent> { PoqStoriesScreen() }
        factory<StoriesProgressComponent> { PoqStoriesProgress() }
        factory<PoqStoriesTopBarComponent> { PoqStoriesTopBar() }
        factory<StoriesActionComponent> { PoqStoriesAction() }
        // The stories look: circular thumbnails unless an app binds its own settings.
        factory(named("isCircularStoriesName")) { true }
        // A function rather than a Float, so the ratio is read when the function is called; 1f
        // means equal width and height.
        factory<() -> Float>(named("squareStoriesAspectRatioName")) { { 1f } }
        factory<PoqTimer> { CountDownPoqTimer() }
        factory<PoqTimer>(named("Platform" + PoqTimer::class.java.name)) { CountDownPoqTimer() }
    }
}
