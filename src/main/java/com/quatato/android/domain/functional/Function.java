package com.quatato.android.domain.functional;

public interface Function<I, T> {
    T invoke(I i);
}
