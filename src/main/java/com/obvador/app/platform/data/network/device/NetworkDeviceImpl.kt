package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.a

import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper

import io.reactivex.m

class NetworkDeviceImpl(
    private val networkConnectivityObserver: DeviceInfoSource,
    private val networkToDomainConnectionInfoMapper: Mapper<ConnectionInfo, a>
) : ConnectionInfoService {

  override fun getConnectionInfo(): m<ConnectionInfo> {
    // subscribeOn sets where the source stream is subscribed; each emitted item is then passed
    // through the injected mapper.
    return networkConnectivityObserver.getStream()
        .subscribeOn(io.reactivex.schedulers.a.c())
        .map { networkToDomainConnectionInfoMapper.map(it) }
  }
}
