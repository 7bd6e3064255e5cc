package com.obvador.app.platform.domain.interactor.main

import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.MightyBotRepository

import io.reactivex.Observable

import javax.inject.Inject

class MightyBotSettingsInteractorImpl @Inject constructor(
    private val mightyBotRepository: MightyBotRepository
) : MightyBotSettingsInteractor {

    /**
     * Asks the repository for the settings on every call; this class keeps no
     * Observable of its own.
     */
    override fun execute(): Observable<Result<List<ConfigItem>>> = mightyBotRepository.getSettings()
}
