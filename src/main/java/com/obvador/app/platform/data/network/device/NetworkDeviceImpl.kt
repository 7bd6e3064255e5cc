package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity as a

import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper

import io.reactivex.Observable as m

class NetworkDeviceImpl(
    private val networkConnectivityObserver: DeviceInfoSource,
    private val networkToDomainConnectionInfoMapper: Mapper<ConnectionInfo, a>
) : ConnectionInfoService {

  override fun getConnectionInfo(): m<ConnectionInfo> {
    // subscribeOn sets where the source stream is subscribed; each emitted item is then passed
    // through the injected mapper.
    return networkConnectivityObserver.getStream()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .map { networkToDomainConnectionInfoMapper.map(it) }
  }
}
