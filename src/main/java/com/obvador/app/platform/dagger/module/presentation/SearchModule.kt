package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.app.platform.view.search.SearchView
import com.obvador.app.platform.view.search.SearchViewModel
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent

/**
 * Dagger presentation module for the [SearchActivity] contents and behaviour.
 */
@Module
class SearchModule : BaseActivityModule<SearchActivity>(), KoinComponent {

    /**
     * @param viewModel contract for the MVVM pattern.
     * @return the view model as [SearchView].
     */
    @Provides
    fun bindViewModel(viewModel: SearchViewModel): SearchView {
        return viewModel
    }
}
