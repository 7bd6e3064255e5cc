package com.obvador.platform.appstyle.data.repository

import com.obvador.platform.appstyle.data.datasource.local.localstorage.AppStyleLocalStorage
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStyleMapper
import com.obvador.platform.appstyle.domain.model.AppStyle
import com.obvador.platform.appstyle.domain.repository.AppStyleRepository

/**
 * Implementation of [AppStyleRepository].
 *
 * @property appStyleLocalStorage The [AppStyleLocalStorage].
 * @property localToDomainAppStyleMapper The [AppStyleMapper] to map from local to domain.
 */
internal class PoqAppStyleRepository(
    private val appStyleLocalStorage: AppStyleLocalStorage,
    private val localToDomainAppStyleMapper: AppStyleMapper
) : AppStyleRepository {

    /**
     * @see [AppStyleRepository.getAppStyle]
     */
    override suspend fun getAppStyle(): AppStyle {
        // The repository keeps no copy, so every call reads local storage and maps the result
        // again. Any exception from storage or the mapper reaches the caller unchanged.
        return localToDomainAppStyleMapper.map(appStyleLocalStorage.getAppStyle())
    }
}
