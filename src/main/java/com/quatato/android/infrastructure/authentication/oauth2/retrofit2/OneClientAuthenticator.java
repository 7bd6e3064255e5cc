/*
 * Implements the authentication service by requesting a token from OneClientAuthentication with
 * the client_credentials grant. Credentials come from the argument or, when it is null, from the
 * SDK store. They are turned into a Basic header, and the call runs synchronously through execute.
 * Every outcome, including a failure, comes back as a RetrofitAuthenticationResult.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.ServiceLocator;
import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.infrastructure.authentication.AuthenticationSelectors;
import com.quatato.android.infrastructure.authentication.oauth2.BasicAuthHeader;
import com.quatato.android.services.authentication.AuthenticationService;
import com.quatato.android.state.SdkState;
import com.quatato.sdk.state.Store;

import org.jetbrains.annotations.NotNull;

public final class OneClientAuthenticator implements AuthenticationService {
    private final OneClientAuthentication oneClientAuthentication;
    private final Store<SdkState> state;

    public OneClientAuthenticator(@NotNull final OneClientAuthentication oneClientAuthentication, @NotNull final Store<SdkState> state) {
        this.oneClientAuthentication = oneClientAuthentication;
        this.state = state;
    }

    @Override
    public AuthenticationResult authenticate(ClientCredentials clientCredentials) {
        try {
            // If the store also has no credentials, a result holding a NullPointerException is
            // returned without any network call.
            if (clientCredentials == null) {
                clientCredentials = AuthenticationSelectors.getCredentials(state.getState());
            }
            if (clientCredentials == null) {
                return new RetrofitAuthenticationResult(new NullPointerException("Client Credentials are null!"));
            }
            final BasicAuthHeader basicAuthHeader = new BasicAuthHeader(clientCredentials);
            return new RetrofitAuthenticationResult(oneClientAuthentication.authenticate(basicAuthHeader.toString(), "client_credentials").execute());
        } catch (Exception e) {
            ServiceLocator.getLogger().error(e, null);
            return new RetrofitAuthenticationResult(e);
        }
    }
}
