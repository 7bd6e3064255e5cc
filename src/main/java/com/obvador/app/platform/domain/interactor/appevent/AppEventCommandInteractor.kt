/*
 * A command that clears the app events kept by the app event repository.
 */
package com.obvador.app.platform.domain.interactor.appevent

import com.obvador.app.platform.domain.repository.AppEventRepository
import javax.inject.Inject

class AppEventCommandInteractor @Inject constructor(
    private val appEventRepository: AppEventRepository
) : AppEventCommand {

    override fun execute() = appEventRepository.clear()
}
