/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.quatato.android.domain.functional;

public interface Consumer<T> {

    public void apply(T t);
}
