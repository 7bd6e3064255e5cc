/*
 * Contract for session state: it stores keyed values and a never-null token, applies a site key
 * and thinstance configuration reporting a boolean, hands a flag to a consumer, and clears the
 * session.
 */
package com.quatato.interfaces;

import androidx.annotation.NonNull;

import com.quatato.android.domain.configuration.SiteKey;
import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.domain.functional.Consumer;

public interface SessionStore {
    void storeValue(String key, String value);

    boolean applyConfiguration(SiteKey siteKey, Thinstance thinstance);

    void requestFlag(Consumer<Boolean> callback);

    void clearSession();

    void setToken(String token);

    @NonNull String getToken();
}
