package com.obvador.app.platform.data.network.device

import android.annotation.SuppressLint
import android.content.Context

import com.github.pwittchen.reactivenetwork.library.rx2.a
import com.github.pwittchen.reactivenetwork.library.rx2.c

import io.reactivex.m

class DeviceInfoImpl(
    private val applicationContext: Context
) : DeviceInfoSource {

    /**
     * The MissingPermission lint check is suppressed, so the app must declare the permission c.a
     * needs.
     */
    @SuppressLint("MissingPermission")
    override fun getStream(): m<a> = c.a(applicationContext)
}
