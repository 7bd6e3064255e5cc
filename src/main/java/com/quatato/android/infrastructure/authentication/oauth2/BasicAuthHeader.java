/*
 * Builds an HTTP Basic Authorization header value from client credentials. The constructor rejects
 * null credentials, username or password through NullChecks. toString joins the two as
 * "username:password", Base64-encodes the UTF-8 bytes and prefixes "Basic ". equals and hashCode
 * depend only on these two strings.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import androidx.annotation.NonNull;

import com.migcomponents.migbase64.Base64;
import com.quatato.ServiceLocator;
import com.quatato.android.domain.NullChecks;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.domain.systemcodes.ErrorCode;

import java.io.UnsupportedEncodingException;

public final class BasicAuthHeader {
    private final String username;
    private final String password;

    public BasicAuthHeader(@NonNull final ClientCredentials clientCredentials) {
        NullChecks.requireNonNull(clientCredentials);
        this.username = NullChecks.requireNonNull(clientCredentials.getUsername());
        this.password = NullChecks.requireNonNull(clientCredentials.getPassword());
    }

    /**
     * If UTF-8 is unsupported, the error is logged and an empty array is returned, so toString
     * then gives "Basic " followed by the encoding of zero bytes.
     */
    private byte[] credentialBytes() {
        try {
            return String.format("%s:%s", username, password).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            ServiceLocator.getLogger().log(ErrorCode.ERROR_UTF8_NOT_SUPPORTED, e);
            return new byte[0];
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BasicAuthHeader)) return false;
        final BasicAuthHeader that = (BasicAuthHeader) o;
        return password.equals(that.password) && username.equals(that.username);
    }

    @Override
    public int hashCode() {
        int result = password.hashCode();
        result = 31 * result + username.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The false argument turns off line separators in the encoder's output, so the header
        // value stays on a single line.
        return "Basic " + Base64.encodeToString(credentialBytes(), false);
    }
}
