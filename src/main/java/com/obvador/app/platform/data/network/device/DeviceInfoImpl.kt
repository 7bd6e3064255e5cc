package com.obvador.app.platform.data.network.device

import android.annotation.SuppressLint
import android.content.Context

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Observable

class DeviceInfoImpl(
    private val applicationContext: Context
) : DeviceInfoSource {

    /**
     * The MissingPermission lint check is suppressed, so the app must declare the permission
     * ReactiveNetwork.observeNetworkConnectivity needs.
     */
    @SuppressLint("MissingPermission")
    override fun getStream(): Observable<Connectivity> = ReactiveNetwork.observeNetworkConnectivity(applicationContext)
}
