/*
 * Gathers configuration settings, each nullable and null by default except mode, which defaults to
 * USER; as a data class it compares by value and supports copy with changed fields.
 */
package com.quatato.android.domain.configuration

import com.quatato.mobile.configuration.ConfigurationMode
import java.net.URI

data class Configuration(
        val siteKey: SiteKey? = null,
        val touchpoint: URI? = null,
        val thinstance: Thinstance? = null,
        val mode: ConfigurationMode = ConfigurationMode.USER,
        val workspace: Workspace? = null,
        val apiKey: ApiKey? = null,
        val sharedSecret: SharedSecret? = null,
        val userId: UserId? = null,
)
