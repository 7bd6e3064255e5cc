/*
 * Counter with no bounds; decrementing past zero goes negative.
 */
package com.quatato;

class ReferenceCounter {
    private int count = 0;
    boolean isZero() {
        return count == 0;
    }
    void increment() {
        count++;
    }
    void decrement() {
        count--;
    }
}
