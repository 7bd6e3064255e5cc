/*
 * Declares what a country list screen binds to: a stream of country configurations exposed as an
 * RxJava Observable.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface CountryListViewModel : BaseViewModelContract {

    val countryConfigs: Observable<List<CountryConfig>>
}
