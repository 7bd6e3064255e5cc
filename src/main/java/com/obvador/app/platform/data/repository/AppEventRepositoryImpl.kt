/*
 * Reports events as pending while storage still counts this as the first launch; clearEvents marks
 * the first launch done.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.storage.AppEventStorage
import com.obvador.app.platform.domain.repository.AppEventRepository
import javax.inject.Inject

class AppEventRepositoryImpl @Inject constructor(
    private val appEventStorage: AppEventStorage
) : AppEventRepository {

    override fun clearEvents() {
        appEventStorage.markFirstLaunchDone()
    }

    override fun hasEvents(): Boolean = appEventStorage.isFirstTimeLaunch()
}
