/*
 * Generic callback that delivers a typed result together with a CallbackResult.
 */
package com.quatato.interfaces;

import com.quatato.utils.CallbackResult;

public interface ResultCallback<T> {
    void onResult(T data, CallbackResult callbackResult);
}
