package com.quatato.utils

/** Told how an asynchronous operation ended. */
fun interface ResultCallback {
    fun onResult(result: CallbackResult)
}
