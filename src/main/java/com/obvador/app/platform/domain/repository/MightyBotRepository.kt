package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The remote settings (config items) of the app.
 */
interface MightyBotRepository {

    fun getSettingsWithDevice(): Observable<Result<List<ConfigItem>>>

    fun getSettings(): Observable<Result<List<ConfigItem>>>
}
