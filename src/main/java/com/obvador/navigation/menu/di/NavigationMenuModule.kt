/*
 * Koin definitions that build the navigation menu and its cart badge and toolbar helpers on
 * demand. The caller passes a Context when resolving NavigationMenu, and the menu factory forwards
 * that same Context when resolving its cart badge and toolbar listener. Those factories in turn
 * resolve their navigators with the FragmentActivity obtained from it. Factories build a new
 * instance on every lookup, so menus never share these objects.
 */
package com.obvador.navigation.menu.di

import android.content.Context
import com.obvador.app.platform.view.base.BaseView
import com.obvador.app.platform.view.base.ToolbarMenuListener
import com.obvador.navigation.menu.NavigationMenu
import com.obvador.navigation.menu.NavigationMenuView
import com.obvador.platform.cartbadge.view.CartBadgeView
import com.obvador.platform.cartbadge.view.CartBadgeViewImpl
import com.obvador.platform.cartbadge.viewmodel.CartBadgeViewModel
import com.obvador.platform.cartbadge.viewmodel.CartBadgeViewModelImpl
import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Navigation Menu Module.
 *
 * Each factory is registered twice: once without a qualifier and once under
 * a qualifier made of "Platform" followed by the bound type's class name.
 */
val menuModule = module {

    // Resolving this binding without a Context parameter fails the destructuring, so callers must
    // always supply one.
    factory<NavigationMenu> { (context: Context) ->
        NavigationMenuView(
            context = context,
            cartBadge = get { parametersOf(context) },
            toolbarMenuListener = get { parametersOf(context) }
        )
    }

    // The get calls here carry no qualifier, so this variant still receives the unqualified cart
    // badge and listener instances.
    factory<NavigationMenu>(named("Platform" + NavigationMenu::class.java.name)) { (context: Context) ->
        NavigationMenuView(
            context = context,
            cartBadge = get { parametersOf(context) },
            toolbarMenuListener = get { parametersOf(context) }
        )
    }

    // The Context must lead to a FragmentActivity, which is what the navigator lookup receives;
    // the view model needs no parameters.
    factory<CartBadgeView> { (context: Context) ->
        CartBadgeViewImpl(
            cartBadgeNavigator = get { parametersOf(context.requireFragmentActivity()) },
            cartBadgeViewModel = get()
        )
    }

    factory<CartBadgeView>(named("Platform" + CartBadgeView::class.java.name)) { (context: Context) ->
        CartBadgeViewImpl(
            cartBadgeNavigator = get { parametersOf(context.requireFragmentActivity()) },
            cartBadgeViewModel = get()
        )
    }

    // Takes no parameters; the item-count source comes straight from the container.
    factory<CartBadgeViewModel> {
        CartBadgeViewModelImpl(observeCartItemsCount = get())
    }

    factory<CartBadgeViewModel>(named("Platform" + CartBadgeViewModel::class.java.name)) {
        CartBadgeViewModelImpl(observeCartItemsCount = get())
    }

    // Any unqualified BaseView request with a Context yields this toolbar listener.
    factory<BaseView> { (context: Context) ->
        ToolbarMenuListener(
            navigator = get { parametersOf(context.requireFragmentActivity()) }
        )
    }

    factory<BaseView>(named("Platform" + BaseView::class.java.name)) { (context: Context) ->
        ToolbarMenuListener(
            navigator = get { parametersOf(context.requireFragmentActivity()) }
        )
    }
}
