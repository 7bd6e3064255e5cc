/*
 * Pairs a failure's exception with a log event; only the exception can be read, because the event
 * has no getter.
 */
package com.quatato.android.domain.result;

import com.quatato.sdk.logging.LogEvent;

public class FailureResult<T extends Exception> {
    private final T error;
    private final LogEvent event;

    public FailureResult(T error, LogEvent event) {
        this.error = error;
        this.event = event;
    }

    public T getError() {
        return error;
    }

}
