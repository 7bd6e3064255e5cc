package com.quatato;

/**
 * One onSuccess overload carries a result item; the other signals success without one.
 */
public interface ResponseCallback<T> {

    void onSuccess(T item);

    void onSuccess();

    /**
     * @param code error code
     * @param reason error reason
     */
    void onError(int code, String reason);

}
