/*
 * Adapts either a Retrofit response or a caught exception to AuthenticationResult. Each
 * constructor sets one field and leaves the other null, and the accessors branch on which of the
 * two is present.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;

import java.io.IOException;

import retrofit2.Response;

final class RetrofitAuthenticationResult extends AuthenticationResult {
    private final Response<AuthenticationAccessToken> response;
    private final Exception error;


    RetrofitAuthenticationResult(final Response<AuthenticationAccessToken> response) {
        this.response = response;
        this.error = null;
    }

    RetrofitAuthenticationResult(final Exception error) {
        this.response = null;
        this.error = error;
    }

    @Override
    public Integer code() {
        if (response == null) return null;
        return response.code();
    }

    @Override
    public Throwable error() {
        // A held exception becomes the cause of a new Throwable. An error response body is read
        // into the message, which consumes that body, and an IOException during the read is
        // wrapped instead. A response without an error body gives null.
        try {
            if (response == null && error != null) return new Throwable(error);
            if (response != null && response.errorBody() != null)
                return new Throwable(response.errorBody().string());
            return null;
        } catch (IOException e) {
            return new Throwable(e);
        }
    }

    @Override
    public AuthenticationAccessToken token() {
        // Retrofit leaves body null for a non-2xx response, so a failed call also yields a null
        // token.
        if (response == null) return null;
        return response.body();
    }
}
