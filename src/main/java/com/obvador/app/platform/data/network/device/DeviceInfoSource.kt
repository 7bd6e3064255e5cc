package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity as a

import io.reactivex.Observable as m

/**
 * Supplies the raw stream that NetworkDeviceImpl maps into ConnectionInfo.
 */
interface DeviceInfoSource {

    fun getStream(): m<a>
}
