package com.quatato.connectivity;

/**
 * Receives the outcome of one queued network operation: its data, or the error it ended with.
 */
public interface NetworkOperationCallback<T> {
    void onSuccess(T data);

    void onFailure(NetworkOperationError error);
}
