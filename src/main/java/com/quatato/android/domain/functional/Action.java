/*
 * Callback for a step that takes no input and returns nothing.
 */
package com.quatato.android.domain.functional;

public interface Action {
    void apply();
}
