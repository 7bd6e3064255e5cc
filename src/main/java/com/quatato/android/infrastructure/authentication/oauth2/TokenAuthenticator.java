package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.ServiceLocator;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.infrastructure.authentication.AuthenticationSelectors;
import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.services.authentication.AuthenticationService;
import com.quatato.android.state.SdkState;
import com.quatato.sdk.state.Store;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;

public final class TokenAuthenticator implements Authenticator {
    private final Store<SdkState> state;

    public TokenAuthenticator(@NotNull final Store<SdkState> state) {
        this.state = state;
    }

    private void resetAuthState() {
        state.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(null));
    }

    /**
     * Returning null makes OkHttp stop and deliver the 401; a returned Request is sent as a retry.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        final boolean missingAuthHeader = response.request().header("Authorization") == null;
        final boolean isNotRememberedUser = !AuthenticationSelectors.isRememberMe(state.getState());
        final AuthenticationService service = ServiceLocator.getCachedAuthService();
        final Response prior = response.priorResponse();
        final boolean alreadyRetried = prior != null && prior.code() == 401;

        // Gives up, clearing the stored token, when the failed request carried no Authorization
        // header, the user is not remembered, no cached service is available, or the request
        // was already a retry with a freshly obtained token.
        if (missingAuthHeader || isNotRememberedUser || service == null || alreadyRetried) {
            resetAuthState();
            return null;
        }

        // Fetch a new token with the stored credentials and retry the request with it
        final AuthenticationAccessToken token = service.authenticate(AuthenticationSelectors.getCredentials(state.getState())).token();
        if (token == null) {
            resetAuthState();
            return null;
        } else {
            // The new token goes into state first, then the request is rebuilt with "<tokenType>
            // <accessToken>", e.g. "Bearer abc".
            state.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(token));
            return response.request().newBuilder()
                    .header("Authorization", token.getTokenType() + " " + token.getAccessToken())
                    .build();
        }
    }
}
