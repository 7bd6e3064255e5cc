package com.obvador.app.platform.data.network.mapper

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper

/**
 * Only the result of origin.available() is carried into ConnectionInfo.
 */
class ConnectivityMapper : Mapper<ConnectionInfo, Connectivity> {

    override fun map(origin: Connectivity): ConnectionInfo {
        return ConnectionInfo(origin.available())
    }
}
