package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.presentation.store.StoreDispatcher
import com.obvador.app.platform.presentation.store.StoreHolder
import com.obvador.app.platform.presentation.store.StoreSource
import com.obvador.app.platform.view.store.StoreViewModel
import com.obvador.app.platform.view.store.StoreViewModelBinder
import com.obvador.app.platform.view.store.StoreViewModelImpl
import com.obvador.app.platform.view.store.ViewModelBinder
import dagger.Module
import dagger.Provides

/**
 * The store screens' selection: Dagger makes one module, so one [StoreHolder], per screen, and the
 * screen and its tabs share it, the tabs setting the store that the screen observes.
 */
@Module
class StoreModule {

    private val storeHolder = StoreHolder()

    @Provides
    fun provideStoreSource(): StoreSource = storeHolder

    @Provides
    fun provideStoreDispatcher(): StoreDispatcher = storeHolder

    @Provides
    fun provideViewModelBinder(binder: StoreViewModelBinder): ViewModelBinder = binder

    @Provides
    fun provideStoreViewModel(viewModel: StoreViewModelImpl): StoreViewModel = viewModel
}
