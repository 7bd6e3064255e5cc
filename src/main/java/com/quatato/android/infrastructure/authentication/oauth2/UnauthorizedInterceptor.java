/*
 * Passes each request down the OkHttp chain. When the answer is a 302 and the request path
 * contains "one/oauth2", it clears the stored access token in the SDK store and returns a copy of
 * the response rewritten to status 401. Any other response passes through unchanged.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.state.SdkState;
import com.quatato.sdk.state.Store;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class UnauthorizedInterceptor implements okhttp3.Interceptor {
    private final Store<SdkState> state;

    public UnauthorizedInterceptor(@NotNull final Store<SdkState> state) {
        this.state = state;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request original = chain.request();
        Response response = chain.proceed(original);
        final boolean is302 = response.code() == 302;
        final List<String> pathSegments = response.request().url().pathSegments();
        // Rebuilds the path in lowercase with a slash after each segment, so /One/OAuth2/token
        // becomes "one/oauth2/token/" and the check ignores case.
        StringBuilder builder = new StringBuilder();
        for (String path : pathSegments) {
            builder.append(path.toLowerCase()).append("/");
        }
        final boolean isNotOauthCall = !builder.toString().contains("one/oauth2");
        // A redirect from the OAuth2 endpoint means the token is no longer valid: clear it and report 401
        if (is302 && !isNotOauthCall) {
            state.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(null));
            // The original body is carried over, so callers still see the redirect's content under
            // the 401 code.
            return response.newBuilder().code(401).body(response.body()).build();
        } else {
            return response;
        }
    }
}
