@file:JvmName("x")

package com.squareup.moshi

import java.lang.reflect.Type

/** Returns the raw type of this type. */
@Suppress("unused") // Public API.
val Type.rawType: Class<*>
  get() = Types.getRawType(this)
