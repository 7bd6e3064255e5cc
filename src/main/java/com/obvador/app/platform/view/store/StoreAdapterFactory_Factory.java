/*
 * Implements Dagger's Factory for StoreAdapterFactory. It holds providers for the view factory and
 * the dispatcher instead of instances. The static create method wraps those providers, and
 * newInstance builds the object directly from ready values.
 */
package com.obvador.app.platform.view.store;

import javax.inject.Provider;

import com.obvador.app.platform.presentation.store.StoreDispatcher;
import com.obvador.app.platform.view.factory.StoreViewFactory;

import dagger.internal.Factory;

public final class StoreAdapterFactory_Factory implements Factory<StoreAdapterFactory> {
  private final Provider<StoreViewFactory> viewFactoryProvider;

  private final Provider<StoreDispatcher> presenterProvider;

  public StoreAdapterFactory_Factory(Provider<StoreViewFactory> viewFactoryProvider,
      Provider<StoreDispatcher> presenterProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StoreAdapterFactory get() {
    // Both providers are queried again on each get(), so how many instances there are depends on
    // how each provider is scoped.
    return newInstance(viewFactoryProvider.get(), presenterProvider.get());
  }

  public static StoreAdapterFactory_Factory create(
      Provider<StoreViewFactory> viewFactoryProvider,
      Provider<StoreDispatcher> presenterProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new StoreAdapterFactory_Factory(viewFactoryProvider, presenterProvider);
  }

  public static StoreAdapterFactory newInstance(StoreViewFactory viewFactory,
      StoreDispatcher presenter) {
    return new StoreAdapterFactory(viewFactory, presenter);
  }
}
