/*
 * Answers whether an app event exists by asking the app event repository.
 */
package com.obvador.app.platform.domain.interactor.appevent

import com.obvador.app.platform.domain.repository.AppEventRepository
import javax.inject.Inject

class AppEventQueryInteractor @Inject constructor(
    private val appEventRepository: AppEventRepository
) : AppEventQuery {

    override fun execute() = appEventRepository.hasEvent()
}
