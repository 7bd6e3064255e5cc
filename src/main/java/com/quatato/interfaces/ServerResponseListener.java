/*
 * Receives server replies: onResponse gets the reply with its tag, and onError gets a
 * NetworkOperationError.
 */
package com.quatato.interfaces;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

import org.jetbrains.annotations.NotNull;

public interface ServerResponseListener {
    void onResponse(@NotNull String tag, @NotNull BaseResponse baseResponse);
    void onError(@NotNull NetworkOperationError networkOperationError);
}
