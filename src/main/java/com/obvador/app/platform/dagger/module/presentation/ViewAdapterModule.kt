/*
 * Supplies the store view factory from Koin and exposes StoreAdapterFactory as the
 * StoreListAdapterFactory that Dagger hands out.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.factory.StoreViewFactory
import com.obvador.app.platform.view.store.StoreAdapterFactory
import com.obvador.app.platform.view.store.StoreListAdapterFactory
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Module
class ViewAdapterModule : KoinComponent {

    @Provides
    fun viewFactory(): StoreViewFactory {
        return get()
    }

    @Provides
    fun storeAdapter(adapterFactory: StoreAdapterFactory): StoreListAdapterFactory {
        // This alias resolves only if Dagger can build StoreAdapterFactory itself.
        return adapterFactory
    }
}
