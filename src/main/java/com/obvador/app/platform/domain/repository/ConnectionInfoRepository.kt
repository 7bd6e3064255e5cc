package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.ConnectionInfo
import io.reactivex.Observable

/**
 * The network connection of the device.
 */
interface ConnectionInfoRepository {

    fun getConnectionInfo(): Observable<ConnectionInfo>
}
