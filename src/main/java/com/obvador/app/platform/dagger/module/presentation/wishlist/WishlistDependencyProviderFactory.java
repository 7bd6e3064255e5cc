/*
 * Assembles the WishlistDependencies object by passing a SizeSelectorView, an
 * AddToBagViewModelFactory and the activity to WishListModule.provideWishListDependencies. The
 * three providers are only stored at construction. get resolves them in the order size selector,
 * add-to-bag factory, activity, and passes the results to the static provideDependencies, which
 * makes the module call.
 */
package com.obvador.app.platform.dagger.module.presentation.wishlist;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.view.product.size.SizeSelectorView;
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory;
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistDependencyProviderFactory
        implements Factory<WishlistDependencies> {
    private final WishListModule module;
    private final Provider<SizeSelectorView> sizeProvider;
    private final Provider<AddToBagViewModelFactory> addToBagFactoryProvider;
    private final Provider<AppCompatActivity> activityProvider;

    public WishlistDependencyProviderFactory(WishListModule module,
            Provider<SizeSelectorView> sizeProvider, Provider<AddToBagViewModelFactory> addToBagFactoryProvider,
            Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.sizeProvider = sizeProvider;
        this.addToBagFactoryProvider = addToBagFactoryProvider;
        this.activityProvider = activityProvider;
    }

    public static WishlistDependencyProviderFactory create(WishListModule module,
            Provider<SizeSelectorView> sizeProvider, Provider<AddToBagViewModelFactory> addToBagFactoryProvider,
            Provider<AppCompatActivity> activityProvider) {
        return new WishlistDependencyProviderFactory(module, sizeProvider, addToBagFactoryProvider,
                activityProvider);
    }

    /**
     * Despite their Provider-style names, sizeProvider, addToBagFactoryProvider and
     * activityProvider here are already-resolved instances, not providers.
     */
    public static WishlistDependencies provideDependencies(WishListModule module,
            SizeSelectorView sizeProvider, AddToBagViewModelFactory addToBagFactoryProvider,
            AppCompatActivity activityProvider) {
        // A null return from provideWishListDependencies is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideWishListDependencies(sizeProvider, addToBagFactoryProvider, activityProvider));
    }

    @Override
    public WishlistDependencies get() {
        // Nothing is cached: every get calls all three providers and makes a new module call.
        return provideDependencies(module, sizeProvider.get(), addToBagFactoryProvider.get(), activityProvider
                .get());
    }
}
