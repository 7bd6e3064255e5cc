/*
 * Wraps a site key string in its own value-compared type.
 */
package com.quatato.android.domain.configuration

data class SiteKey(val key: String)
