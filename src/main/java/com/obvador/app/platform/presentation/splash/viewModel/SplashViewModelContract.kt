/*
 * Declares the outer splash screen contract. It has a Unit LiveData event for each launch outcome
 * and the nested splash and links view models. It also has setLaunchData, which takes the
 * deeplink, push message and push ID the screen was opened with.
 */
package com.obvador.app.platform.presentation.splash.viewModel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.view.base.BaseViewModelContract
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel

interface SplashViewModelContract : BaseViewModelContract {

    val fallbackEvent: LiveData<Unit>

    val linksViewModel: LinksViewModel

    val connectionErrorEvent: LiveData<Unit>

    val updateRequiredEvent: LiveData<Unit>

    val offlineEvent: LiveData<Unit>

    val maintenanceEvent: LiveData<Unit>

    val splashViewModel: SplashViewModel

    fun setLaunchData(deeplink: PoqResult<String, PoqError>?, pushMessage: String?, pushId: Int?)
}
