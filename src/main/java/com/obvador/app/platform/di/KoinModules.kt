/*
 * Builds one Koin module that binds platform interfaces to their default implementations: login
 * actions, story carousel mappers, store and stories view factories, a wishlist fragment provider
 * and two bottom navigation factories. Every binding is a factory, so each lookup runs its lambda
 * again and returns a new object. The two bottom navigation factories also read feature flags from
 * app settings and from the wishlist settings holder each time they are resolved. They use
 * androidContext(), so the module needs a Koin application that was started with an Android
 * context.
 */
package com.obvador.app.platform.di

import android.app.Activity
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.domain.repository.AccountConfigRepository
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.app.platform.presentation.login.viewmodel.LoginActionsImpl
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.factory.PoqBottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.factory.PoqBottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.stories.mapper.DefaultStoryCarouselItemMapper
import com.obvador.app.platform.presentation.main.stories.mapper.DefaultStoryCarouselMapper
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselItemMapper
import com.obvador.app.platform.presentation.main.stories.mapper.StoryCarouselMapper
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.view.StoriesViewFactory
import com.obvador.app.platform.view.StoriesViewFactoryContract
import com.obvador.app.platform.view.factory.StoreHoursViewFactory
import com.obvador.app.platform.view.factory.StoreHoursViewFactoryImpl
import com.obvador.app.platform.view.factory.StoreViewFactory
import com.obvador.app.platform.view.factory.StoreViewFactoryImpl
import com.obvador.app.platform.view.store.StoreViewHolderFactory
import com.obvador.app.platform.view.store.StoreViewHolderFactoryImpl
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCount
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemCount
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.view.wishlist.dependencyprovider.FragmentProvider
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistFragmentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Holds the module as one value, created when this object is first accessed, so getModule always
 * returns the same Module instance.
 */
object KoinModules {

    // Each binding is registered twice: unqualified and under "Platform" + the type's class name.
    private val module: Module = module(createdAtStart = false) {

        // Resolving LoginActions needs an Activity passed as a parameter, for example get {
        // parametersOf(activity) }. Without it, the parameter destructuring fails. The same
        // Activity is passed on to the navigator lookup, so the navigator is built for the screen
        // that asked.
        factory<LoginActions> { (activity: Activity) ->
            LoginActionsImpl(
                accountConfigRepository = get(),
                navigator = get { parametersOf(activity) }
            )
        }

        // The qualifier string has no separator, for example
        // "Platformcom.obvador.app.platform.presentation.login.viewmodel.LoginActions". Its
        // dependencies are still resolved unqualified.
        factory<LoginActions>(named("Platform" + LoginActions::class.java.name)) { (activity: Activity) ->
            LoginActionsImpl(
                accountConfigRepository = get(),
                navigator = get { parametersOf(activity) }
            )
        }

        // These implementations take no constructor arguments. Each resolution returns a fresh
        // instance, and the unqualified and qualified bindings of a type produce the same class.
        factory<StoryCarouselItemMapper> {
            DefaultStoryCarouselItemMapper()
        }
        factory<StoryCarouselItemMapper>(named("Platform" + StoryCarouselItemMapper::class.java.name)) {
            DefaultStoryCarouselItemMapper()
        }
        factory<StoriesViewFactoryContract> { StoriesViewFactory() }
        factory<StoriesViewFactoryContract>(named("Platform" + StoriesViewFactoryContract::class.java.name)) {
            StoriesViewFactory()
        }
        factory<StoreHoursViewFactory> { StoreHoursViewFactoryImpl() }
        factory<StoreHoursViewFactory>(named("Platform" + StoreHoursViewFactory::class.java.name)) {
            StoreHoursViewFactoryImpl()
        }
        factory<StoreViewFactory> { StoreViewFactoryImpl() }
        factory<StoreViewFactory>(named("Platform" + StoreViewFactory::class.java.name)) {
            StoreViewFactoryImpl()
        }
        factory<StoreViewHolderFactory> { StoreViewHolderFactoryImpl() }
        factory<StoreViewHolderFactory>(named("Platform" + StoreViewHolderFactory::class.java.name)) {
            StoreViewHolderFactoryImpl()
        }
        factory<FragmentProvider> { WishlistFragmentProvider() }
        factory<FragmentProvider>(named("Platform" + FragmentProvider::class.java.name)) {
            WishlistFragmentProvider()
        }
        // The constructor argument comes from an unqualified get(), so Koin matches it by the
        // parameter's type. The qualified binding below resolves its argument the same way, not
        // through a Platform-named binding.
        factory<StoryCarouselMapper> {
            DefaultStoryCarouselMapper(get())
        }
        factory<StoryCarouselMapper>(named("Platform" + StoryCarouselMapper::class.java.name)) {
            DefaultStoryCarouselMapper(get())
        }

        // Both settings flags are read through androidContext() on every resolution. A change to a
        // stored setting therefore shows up in the next factory created, but not in factories
        // already built. The wishlist flag comes from a new settings object returned by
        // settingsFactory on each call.
        factory<BottomNavigationFragmentFactory> {
            PoqBottomNavigationFragmentFactory(
                countryConfigRepository = get(),
                fragmentProvider = get(),
                useNewProductListAndCategoryTab = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_PRODUCT_LIST_AND_NEW_CATEGORIES
                ),
                useNewMoreTabAndAccountTab = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_MORE_TAB_AND_ACCOUNT
                ),
                isWishlistV3Enabled = WishlistSettingsHolder.settingsFactory
                    .invoke().isWishlistV3Enabled
            )
        }
        // This matches the unqualified binding above. Its countryConfigRepository and
        // fragmentProvider are resolved unqualified, so replacing only a Platform-named binding
        // does not change what this factory receives.
        factory<BottomNavigationFragmentFactory>(named("Platform" + BottomNavigationFragmentFactory::class.java.name)) {
            PoqBottomNavigationFragmentFactory(
                countryConfigRepository = get(),
                fragmentProvider = get(),
                useNewProductListAndCategoryTab = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_PRODUCT_LIST_AND_NEW_CATEGORIES
                ),
                useNewMoreTabAndAccountTab = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_MORE_TAB_AND_ACCOUNT
                ),
                isWishlistV3Enabled = WishlistSettingsHolder.settingsFactory
                    .invoke().isWishlistV3Enabled
            )
        }

        // isMoreTabRedesignApplied reads the same USE_NEW_MORE_TAB_AND_ACCOUNT key as
        // useNewMoreTabAndAccountTab in the fragment factory. If that setting is true, both
        // factories resolved afterwards get true, so the tabs and their items agree. This factory
        // also receives two wishlist count sources next to the V3 flag.
        factory<BottomNavigationItemFactory> {
            PoqBottomNavigationItemFactory(
                wishlistCount = get(),
                countryConfigRepository = get(),
                isMoreTabRedesignApplied = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_MORE_TAB_AND_ACCOUNT
                ),
                isWishlistV3Enabled = WishlistSettingsHolder.settingsFactory.invoke()
                    .isWishlistV3Enabled,
                observeWishlistItemCount = get()
            )
        }
        // This is a qualified copy of the item factory. Each of its three get() calls still looks
        // up unqualified bindings.
        factory<BottomNavigationItemFactory>(named("Platform" + BottomNavigationItemFactory::class.java.name)) {
            PoqBottomNavigationItemFactory(
                wishlistCount = get(),
                countryConfigRepository = get(),
                isMoreTabRedesignApplied = AppSettingsHolder.default.getBoolean(
                    androidContext(),
                    AppConstants.USE_NEW_MORE_TAB_AND_ACCOUNT
                ),
                isWishlistV3Enabled = WishlistSettingsHolder.settingsFactory.invoke()
                    .isWishlistV3Enabled,
                observeWishlistItemCount = get()
            )
        }
    }

    /**
     * Returns the shared module value, so calling it twice gives the same object rather than a
     * rebuilt module.
     */
    fun getModule(): Module {
        return module
    }

}
