/*
 * Exposes one package-level Gson, taken from ServiceLocator when this file's class first loads.
 */
package com.quatato.android.infrastructure.sharedpreferences

import com.google.gson.Gson
import com.quatato.ServiceLocator

val gson: Gson = ServiceLocator.getGson()
