/*
 * Turns the raw Connectivity stream from DeviceInfoSource into domain ConnectionInfo values,
 * passing every event through the injected Mapper before it reaches subscribers.
 */
package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

import com.obvador.app.platform.domain.models.ConnectionInfo
import com.obvador.app.platform.mapper.Mapper

import io.reactivex.Observable

class NetworkDeviceImpl(
    private val networkConnectivityObserver: DeviceInfoSource,
    private val networkToDomainConnectionInfoMapper: Mapper<ConnectionInfo, Connectivity>
) : ConnectionInfoService {

  override fun getConnectionInfo(): Observable<ConnectionInfo> {
    return networkConnectivityObserver.getStream()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .map { networkToDomainConnectionInfoMapper.map(it) }
  }
}
