package com.quatato;

/** The session manager the service component hands out. */
public final class DefaultSessionManager implements SessionManager {
}
