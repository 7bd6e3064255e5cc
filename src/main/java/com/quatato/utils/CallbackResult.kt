package com.quatato.utils

/** How an asynchronous operation ended. */
enum class CallbackResult {
    SUCCESS,
    FAILURE
}
