package com.quatato;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

/**
 * Storage for server responses, saved and loaded by name.
 */
public interface ResponseStore {
    /**
     * The response is stored under name, and loadResponse retrieves it by that same name.
     */
    public abstract void saveResponse(String name, BaseResponse response);

    public abstract BaseResponse loadResponse(String name);
}
