/*
 * Abstract sink receiving a result through package-private deliver.
 */
package com.quatato;

public abstract class ResultDeliverer<T> {
    abstract void deliver(T result);
};
