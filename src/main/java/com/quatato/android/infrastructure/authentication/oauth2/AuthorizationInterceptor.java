/*
 * OkHttp interceptor that reads the access token from the SdkState store on each request and, when
 * it applies, rebuilds the request with a header made of the token type and the token.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.infrastructure.authentication.AuthenticationSelectors;
import com.quatato.android.state.SdkState;
import com.quatato.sdk.state.Store;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Adds the access token in state to each request that has no Authorization header of its own.
 */
public class AuthorizationInterceptor implements Interceptor {
    private final Store<SdkState> state;

    public AuthorizationInterceptor(@NotNull final Store<SdkState> state) {
        this.state = state;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull final Chain chain) throws IOException {
        final Request original = chain.request();
        // The token is read from the store on every intercept rather than held in a field.
        final AuthenticationAccessToken token = AuthenticationSelectors.getAccessToken(state.getState());
        // The request goes through unchanged if it already has an Authorization header, if state
        // holds no token, or if the token has no access token string.
        if (original.header("Authorization") != null || token == null || token.getAccessToken() == null) {
            return chain.proceed(original);
        }
        // A null token type falls back to Bearer, e.g. access token abc with no type gives "Bearer
        // abc".
        final String type = token.getTokenType() != null ? token.getTokenType() : "Bearer";
        return chain.proceed(original.newBuilder().header("Authorization", type + " " + token.getAccessToken()).build());
    }
}
