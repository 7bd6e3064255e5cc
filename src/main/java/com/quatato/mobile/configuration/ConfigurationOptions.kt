@file:JvmName("ConfigurationOptions")

package com.quatato.mobile.configuration

import com.quatato.android.domain.configuration.Thinstance
import com.quatato.mobile.Configuration

/** The server the configuration names, or null without one. */
fun Configuration.toConfigurationOptions(): Thinstance? = thinstanceUri?.let(::Thinstance)
