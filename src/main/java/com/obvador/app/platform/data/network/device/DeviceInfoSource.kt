/*
 * Declares a source of raw ReactiveNetwork Connectivity events as an RxJava Observable.
 */
package com.obvador.app.platform.data.network.device

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

import io.reactivex.Observable

interface DeviceInfoSource {

    fun getStream(): Observable<Connectivity>
}
