/*
 * Passes connection info requests straight to ConnectionInfoService and returns its Observable
 * unchanged, with no RepositoryNetwork and no @Inject constructor.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.device.ConnectionInfoService
import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.domain.repository.ConnectionInfoRepository
import io.reactivex.Observable

class ConnectionInfoRepositoryImpl(
    private val connectionInfoService: ConnectionInfoService
) : ConnectionInfoRepository {

    override fun getConnectionInfo(): Observable<ConnectionInfo> = connectionInfoService.getConnectionInfo()
}
