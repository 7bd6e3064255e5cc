package com.obvador.app.platform.di

import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.navigation.NavigatorProvider
import com.obvador.app.platform.view.page.PageLinkResolver
import com.obvador.platform.cartbadge.navigation.CartBadgeNavigation
import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerNavigator
import com.obvador.platform.view.account.navigator.AccountNavigator
import com.obvador.platform.view.catalogue.categoriesv2.navigator.CategoryNavigator
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import com.obvador.platform.view.checkout.nativecheckout.navigator.CheckoutNavigator
import com.obvador.platform.view.checkout.webcheckout.navigator.WebCheckoutNavigator
import com.obvador.platform.view.content.onboarding.navigator.OnboardingNavigator
import com.obvador.platform.view.content.usergeneratedcontent.navigator.UserGeneratedContentNavigator
import com.obvador.platform.view.product.navigator.ProductNavigator
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator
import com.obvador.platform.view.urlproductcarousel.navigator.UrlProductCarouselNavigator
import com.obvador.platform.view.wishlistv3.navigator.WishlistNavigator
import com.obvador.platform.view.product.list.navigator.ProductListNavigator
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of appModuleDefinitions: each type unqualified and under "Platform" + its class name.
 */
val appModuleDefinitions: Module.() -> Unit = {
    factory<AppNavigator>(definition = NavigationDefinition)
    factory<AppNavigator>(named("Platform" + AppNavigator::class.java.name), NavigationDefinition)
    factory<AccountNavigator>(definition = AccountNavigatorFactory)
    factory<AccountNavigator>(named("Platform" + AccountNavigator::class.java.name), AccountNavigatorFactory)
    factory<CartNavigator>(definition = CartNavigatorFactory)
    factory<CartNavigator>(named("Platform" + CartNavigator::class.java.name), CartNavigatorFactory)
    factory<ProductNavigator>(definition = ProductNavigatorFactory)
    factory<ProductNavigator>(named("Platform" + ProductNavigator::class.java.name), ProductNavigatorFactory)
    factory<WishlistNavigator>(definition = WishlistNavigatorFactory)
    factory<WishlistNavigator>(named("Platform" + WishlistNavigator::class.java.name), WishlistNavigatorFactory)
    factory<WebCheckoutNavigator>(definition = WebCheckoutNavigatorFactory)
    factory<WebCheckoutNavigator>(
        named("Platform" + WebCheckoutNavigator::class.java.name),
        WebCheckoutNavigatorFactory
    )
    factory<CheckoutNavigator>(definition = NativeCheckoutNavigatorFactory)
    factory<CheckoutNavigator>(named("Platform" + CheckoutNavigator::class.java.name), NativeCheckoutNavigatorFactory)
    factory<UrlProductCarouselNavigator>(definition = UrlProductCarouselNavigatorFactory)
    factory<UrlProductCarouselNavigator>(
        named("Platform" + UrlProductCarouselNavigator::class.java.name),
        UrlProductCarouselNavigatorFactory
    )
    factory<UserGeneratedContentNavigator>(definition = UserGeneratedContentNavigatorFactory)
    factory<UserGeneratedContentNavigator>(
        named("Platform" + UserGeneratedContentNavigator::class.java.name),
        UserGeneratedContentNavigatorFactory
    )
    factory<BarcodeScannerNavigator>(definition = BarcodeScannerFactory)
    factory<BarcodeScannerNavigator>(
        named("Platform" + BarcodeScannerNavigator::class.java.name),
        BarcodeScannerFactory
    )
    factory<CartBadgeNavigation>(definition = CartBadgeNavigatorDefinition)
    factory<CartBadgeNavigation>(named("Platform" + CartBadgeNavigation::class.java.name), CartBadgeNavigatorDefinition)
    factory<ProductListNavigator>(definition = ProductListNavigatorDefinition)
    factory<ProductListNavigator>(named("Platform" + ProductListNavigator::class.java.name), ProductListNavigatorDefinition)
    factory<RecentlyViewedNavigator>(definition = RecentlyViewedNavigatorDefinition)
    factory<RecentlyViewedNavigator>(named("Platform" + RecentlyViewedNavigator::class.java.name), RecentlyViewedNavigatorDefinition)
    factory<CategoryNavigator>(definition = CategoriesNavigatorDefinition)
    factory<CategoryNavigator>(named("Platform" + CategoryNavigator::class.java.name), CategoriesNavigatorDefinition)
    factory<OnboardingNavigator>(definition = OnboardingNavigatorDefinition)
    factory<OnboardingNavigator>(
        named("Platform" + OnboardingNavigator::class.java.name),
        OnboardingNavigatorDefinition
    )
    factory<NavigatorProvider>(definition = RouterDefinition)
    factory<NavigatorProvider>(named("Platform" + NavigatorProvider::class.java.name), RouterDefinition)
    factory<PageLinkResolver>(definition = PageViewDefinition)
    factory<PageLinkResolver>(named("Platform" + PageLinkResolver::class.java.name), PageViewDefinition)
}
