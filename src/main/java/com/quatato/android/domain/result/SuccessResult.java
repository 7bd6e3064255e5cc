/*
 * Pairs a successful value with a log event; only the value can be read, through getValue.
 */
package com.quatato.android.domain.result;

import com.quatato.sdk.logging.LogEvent;

public class SuccessResult<T> {
    private final T value;
    private final LogEvent event;

    public SuccessResult(T value, LogEvent event) {
        this.value = value;
        this.event = event;
    }

    public T getValue() {
        return value;
    }
}
