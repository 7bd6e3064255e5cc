package com.obvador.app.platform.data.network.device

import android.annotation.SuppressLint
import android.content.Context

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity as a
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork as c

import io.reactivex.Observable as m

class DeviceInfoImpl(
    private val applicationContext: Context
) : DeviceInfoSource {

    /**
     * The MissingPermission lint check is suppressed, so the app must declare the permission c.a
     * needs.
     */
    @SuppressLint("MissingPermission")
    override fun getStream(): m<a> = c.observeNetworkConnectivity(applicationContext)
}
