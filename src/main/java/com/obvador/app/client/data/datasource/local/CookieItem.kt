/*
 * Holds a cookie's name, value and raw value, all nullable.
 */
package com.obvador.app.client.data.datasource.local

import androidx.annotation.Keep

@Keep
data class CookieItem(val value: String?, val name: String?, val rawValue: String?)
