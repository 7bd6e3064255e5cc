package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.view.base.BaseView2
import io.reactivex.Observable

interface CountryListViewModel : BaseView2 {

    /**
     * Receives only successfully loaded lists; a failed load emits nothing.
     */
    val countryConfigs: Observable<List<CountryConfig>>
}
