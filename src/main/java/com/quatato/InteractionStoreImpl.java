package com.quatato;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the last result delivered to it. */
public final class InteractionStoreImpl<T> extends ResultDeliverer<T> {
    private final AtomicReference<T> last = new AtomicReference<>();

    @Override
    void deliver(T result) {
        last.set(result);
    }
}
