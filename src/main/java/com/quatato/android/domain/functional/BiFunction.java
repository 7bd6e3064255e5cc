package com.quatato.android.domain.functional;

public interface BiFunction<I, Z, T> {
    T invoke(I i, Z z);
}
