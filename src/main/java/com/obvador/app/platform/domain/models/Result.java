package com.obvador.app.platform.domain.models;

/**
 * The outcome of a repository call: the data on success, or an error message and status code.
 *
 * @param <T> the type of the data.
 */
public class Result<T> {

    public static final int SUCCESS = 0;
    public static final int GENERIC_ERROR = -1;
    public static final int TIMEOUT = -2;
    public static final int EMPTY = -3;

    private final T data;
    private final String message;
    private final int status;

    public Result(T data, int status) {
        this.data = data;
        this.message = null;
        this.status = status;
    }

    public Result(String message, int status) {
        this.data = null;
        this.message = message;
        this.status = status;
    }

    /**
     * A failure that carries an error and its message; the message is what the getters give.
     */
    public Result(String error, String message) {
        this(message == null ? error : message, GENERIC_ERROR);
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data, SUCCESS);
    }

    public static <T> Result<T> createSuccessfulModel(T data) {
        return success(data);
    }

    public static <T> Result<T> error(String message) {
        return new Result<>(message, GENERIC_ERROR);
    }

    public static <T> Result<T> createUnsuccessfulModel(String message) {
        return error(message);
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public T getData() {
        return data;
    }

    public T getValue() {
        return data;
    }

    public T value() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getError() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status;
    }
}
