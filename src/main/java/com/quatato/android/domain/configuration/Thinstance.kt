/*
 * Wraps an optional URI in its own value-compared configuration type.
 */
package com.quatato.android.domain.configuration

import java.net.URI

data class Thinstance(val uri: URI?)
