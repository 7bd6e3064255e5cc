package com.quatato;

/** Authenticates the session of the offline registry. */
public interface SessionAuthenticator {
}
