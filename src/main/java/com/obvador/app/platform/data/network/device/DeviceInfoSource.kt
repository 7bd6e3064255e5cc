package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.a

import io.reactivex.m

/**
 * Supplies the raw stream that NetworkDeviceImpl maps into ConnectionInfo.
 */
interface DeviceInfoSource {

    fun getStream(): m<a>
}
