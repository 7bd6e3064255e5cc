/*
 * Turns a LiveData into a MutableLiveData when it is one, or into null otherwise.
 */
package com.obvador.app.client.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.asMutableLiveData() = this as? MutableLiveData<T>
