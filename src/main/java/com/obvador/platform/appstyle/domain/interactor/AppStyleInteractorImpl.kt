package com.obvador.platform.appstyle.domain.interactor

import com.obvador.platform.appstyle.domain.model.AppStyle
import com.obvador.platform.appstyle.domain.repository.AppStyleRepository

/**
 * Implementation of [AppStyleInteractor].
 *
 * @property appStyleRepository The [AppStyleRepository].
 */
internal class AppStyleInteractorImpl(
    private val appStyleRepository: AppStyleRepository
) : AppStyleInteractor {

    /**
     * @see [AppStyleInteractor.getAppStyle]
     */
    override suspend fun getAppStyle(): AppStyle = appStyleRepository.getAppStyle()
}
