/*
 * Turns a failed network call's Throwable into a Result with a user-facing message and a status
 * code. toResult picks one of three branches. An HTTP error goes to parseHttpError, which reads
 * the server's error body into a Message. A socket timeout gets the injected timeout text with
 * Result.TIMEOUT, and anything else gets the injected generic text with Result.GENERIC_ERROR.
 * toObservable wraps that same Result in a one-item Observable so a stream can replace an error
 * with a value.
 */
package com.obvador.app.platform.networkv2;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.deserializer.JsonDeserializer;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.model.Message;

import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.HttpException;

public class NetworkErrorMapper {
    private final JsonDeserializer deserializer;
    private final String timeoutMessage;
    private final String genericMessage;

    @Inject
    public NetworkErrorMapper(JsonDeserializer deserializer,
            @Named("errorMessageTimeout") String timeoutMessage,
            @Named("errorMessageGeneric") String genericMessage) {

        this.deserializer = deserializer;
        this.timeoutMessage = timeoutMessage;
        this.genericMessage = genericMessage;
    }

    @NonNull
    public <T> io.reactivex.Observable<Result<T>> toObservable(Throwable throwable) {

        return io.reactivex.Observable.just(toResult(throwable));
    }

    @NonNull
    public <T> Result<T> toResult(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return parseHttpError((HttpException) throwable);
        }

        if (throwable instanceof SocketTimeoutException) {
            return new Result<>(this.timeoutMessage, Result.TIMEOUT);
        }

        return new Result<>(this.genericMessage, Result.GENERIC_ERROR);
    }

    @NonNull
    private <T> Result<T> parseHttpError(HttpException exception) {
        try {
            final String body = exception.response().errorBody().string();
            final Message message = deserializer.deserialize(body, Message.class);

            // A body that left statusCode at 0 takes the HTTP response code instead; for example,
            // a parsed body with no status on a 404 response yields status 404.
            if (message.statusCode == 0) {
                message.statusCode = exception.code();
            }

            return new Result<>(message.getMessageError(), message.statusCode);

        } catch (Exception e) {
            return new Result<>(this.genericMessage, Result.GENERIC_ERROR);
        }
    }
}
