/*
 * Declares the Koin module that builds the user-generated content screens' view models, mappers,
 * event handlers, screen delegates and Compose renderers. Every binding is a factory, so each
 * lookup builds a new instance, and each constructor dependency comes from a get() resolved by
 * parameter type. The form view model and the two screen delegates take a parameter the caller
 * must supply at lookup: a Context, or the fragment itself. The view models, the mappers other
 * than the custom data mapper, and both event handlers are bound twice, once unqualified and once
 * under a "Platform" name, and both copies build the same implementation.
 */
package com.obvador.platform.view.content.usergeneratedcontent.di

import android.content.Context
import com.obvador.core.ui.di.activityViewModel
import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.view.content.usergeneratedcontent.ui.PoqReportUserGeneratedContentView
import com.obvador.platform.view.content.usergeneratedcontent.ui.PoqUserGeneratedContentCarouselItem
import com.obvador.platform.view.content.usergeneratedcontent.ui.ReportUserGeneratedContentView
import com.obvador.platform.view.content.usergeneratedcontent.ui.PoqUserGeneratedContentCarouselRenderer
import com.obvador.platform.view.content.usergeneratedcontent.ui.PoqUserGeneratedContentItemView
import com.obvador.platform.view.content.usergeneratedcontent.ui.PoqUserGeneratedContentPagerView
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentCarouselItemView
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentCarouselRenderer
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentItemView
import com.obvador.platform.view.content.usergeneratedcontent.ui.UserGeneratedContentPagerView
import com.obvador.platform.view.content.usergeneratedcontent.view.PoqReportUserGeneratedContentFragmentDelegate
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentDetailsDelegate
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentReportView
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentView
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentCustomDataMapper
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentDetailsMapper
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentDetailsMapperImpl
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentItemMapper
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentItemMapperImpl
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentItemsMapper
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentItemsMapperImpl
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentUserMapper
import com.obvador.platform.view.content.usergeneratedcontent.mapper.UserGeneratedContentUserMapperImpl
import com.obvador.platform.view.content.usergeneratedcontent.view.DefaultCustomUiReportContentEventHandler
import com.obvador.platform.view.content.usergeneratedcontent.view.DefaultCustomUiUserGeneratedContentEventHandler
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentEventHandler
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentReportHandler
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.PoqReportContentViewModel
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.PoqUserGeneratedContentViewModel
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.UserGeneratedContentFormViewModel
import com.obvador.platform.view.content.usergeneratedcontent.viewmodel.UserGeneratedContentListViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * User-generated content view models, mappers and event handlers, each registered unqualified and under "Platform" + its class name.
 */
object UgcContentDi {

    /**
     * Factory definitions have no scope, so two lookups never share an instance unless a caller
     * keeps one.
     */
    val module = module {
        // The report form tells the list view model that the activity's carousel and details screens share (the
        // details screen's report-sent message), so it takes that one from the activity's view model store.
        factory<UserGeneratedContentFormViewModel> { (context: Context) ->
            PoqReportContentViewModel(get(), get(), activityViewModel<UserGeneratedContentListViewModel>(context), get())
        }
        // This copy builds the form view model the same way as the unqualified binding, and
        // looking it up still needs the Context parameter.
        factory<UserGeneratedContentFormViewModel>(named("Platform" + UserGeneratedContentFormViewModel::class.java.name)) { (context: Context) ->
            PoqReportContentViewModel(get(), get(), activityViewModel<UserGeneratedContentListViewModel>(context), get())
        }
        // This is a plain factory, not a view model scope. A direct lookup gets a fresh list view
        // model each time, unlike the activity-scoped one the form view model receives.
        factory<UserGeneratedContentListViewModel> { PoqUserGeneratedContentViewModel(get(), get()) }
        // The qualifier is "Platform" joined directly to the interface's fully qualified Java
        // class name, with no separator. A lookup must build the name the same way to reach this
        // copy.
        factory<UserGeneratedContentListViewModel>(named("Platform" + UserGeneratedContentListViewModel::class.java.name)) {
            PoqUserGeneratedContentViewModel(get(), get())
        }
        // Each get() resolves whatever type the implementation's constructor declares. That type
        // must be bound in a loaded module, or the lookup fails when this factory runs.
        factory<UserGeneratedContentItemsMapper> { UserGeneratedContentItemsMapperImpl(get()) }
        factory<UserGeneratedContentItemsMapper>(named("Platform" + UserGeneratedContentItemsMapper::class.java.name)) {
            UserGeneratedContentItemsMapperImpl(get())
        }
        factory<UserGeneratedContentItemMapper> { UserGeneratedContentItemMapperImpl(get()) }
        factory<UserGeneratedContentItemMapper>(named("Platform" + UserGeneratedContentItemMapper::class.java.name)) {
            UserGeneratedContentItemMapperImpl(get())
        }
        // The user mapper takes no dependencies, so both of its bindings construct it directly.
        factory<UserGeneratedContentUserMapper> { UserGeneratedContentUserMapperImpl() }
        factory<UserGeneratedContentUserMapper>(named("Platform" + UserGeneratedContentUserMapper::class.java.name)) {
            UserGeneratedContentUserMapperImpl()
        }
        // The details screen's arguments carry no custom data for their request unless an app binds its own mapper.
        factory<UserGeneratedContentCustomDataMapper> { UserGeneratedContentCustomDataMapper { null } }
        factory<UserGeneratedContentDetailsMapper> { UserGeneratedContentDetailsMapperImpl(get()) }
        // Like every named copy here, this one builds its own instance, independent of the
        // unqualified binding.
        factory<UserGeneratedContentDetailsMapper>(named("Platform" + UserGeneratedContentDetailsMapper::class.java.name)) {
            UserGeneratedContentDetailsMapperImpl(get())
        }
        // The default custom-event handler has no dependencies, and each binding builds a separate
        // instance on every lookup.
        factory<UserGeneratedContentEventHandler> { DefaultCustomUiUserGeneratedContentEventHandler() }
        factory<UserGeneratedContentEventHandler>(named("Platform" + UserGeneratedContentEventHandler::class.java.name)) {
            DefaultCustomUiUserGeneratedContentEventHandler()
        }
        // The report screen's delegate, for the fragment that hands itself in.
        factory<UserGeneratedContentView> { (fragment: CoreFragmentFactory) -> PoqReportUserGeneratedContentFragmentDelegate(fragment) }
        // The details screen's delegate, for the fragment that hands itself in.
        factory<UserGeneratedContentReportView> { (fragment: CoreFragmentFactory) -> UserGeneratedContentDetailsDelegate(fragment) }
        // The renderers of the carousel, of the details screen's pager and posts, and of the report form.
        factory<UserGeneratedContentCarouselRenderer> { PoqUserGeneratedContentCarouselRenderer() }
        // The carousel item, pager, post and report form renderers are bound only unqualified,
        // with no "Platform" named copy. They take no parameters or dependencies.
        factory<UserGeneratedContentCarouselItemView> { PoqUserGeneratedContentCarouselItem() }
        factory<UserGeneratedContentPagerView> { PoqUserGeneratedContentPagerView() }
        factory<UserGeneratedContentItemView> { PoqUserGeneratedContentItemView() }
        // The default form renderer keeps the typed text in its own Compose state, so nothing from
        // this module is injected into it.
        factory<ReportUserGeneratedContentView> { PoqReportUserGeneratedContentView() }
        // The report handler has the same pair of bindings as the content event handler.
        factory<UserGeneratedContentReportHandler> { DefaultCustomUiReportContentEventHandler() }
        factory<UserGeneratedContentReportHandler>(named("Platform" + UserGeneratedContentReportHandler::class.java.name)) {
            DefaultCustomUiReportContentEventHandler()
        }
    }
}
