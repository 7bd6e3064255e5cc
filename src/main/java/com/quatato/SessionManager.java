package com.quatato;

/** Manages the SDK's session. */
public interface SessionManager extends SourceProvider {
}
