package com.obvador.app.platform.data.network.mapper

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity as a
import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper

/**
 * Only the result of origin.available() is carried into ConnectionInfo.
 */
class ConnectivityMapper : Mapper<ConnectionInfo, a> {

    override fun map(origin: a): ConnectionInfo {
        return ConnectionInfo(origin.available())
    }
}
