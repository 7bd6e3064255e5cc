/*
 * Contract for fetching the MightyBot configuration items as a Result-wrapped list through an
 * Observable.
 */
package com.obvador.app.platform.domain.interactor.main

import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.domain.models.Result

import io.reactivex.Observable

interface MightyBotSettingsInteractor {

    fun execute(): Observable<Result<List<ConfigItem>>>
}
