package com.quatato.connectivity;

import com.quatato.sdk.logging.LogEvent;

/**
 * Contains information about why a particular network request failed.
 */
public abstract class NetworkOperationError {

    /**
     * Enumerated value indicating how the error came about
     */
    public enum Kind {
        /**
         * Indicates that the error was caused by an HTTP response.
         */
        HTTP,

        /**
         * Indicates that the error occurred during an internal operation
         */
        INTERNAL
    }

    /**
     * -1 marks that no HTTP status is available; real HTTP status codes are always positive.
     */
    protected int httpStatusCode = -1;
    protected String message;
    /**
     * Has no default and stays null unless a subclass assigns it.
     */
    protected Kind kind;
    protected Body body;
    protected Throwable ex;

    /**
     * Builds an error with no HTTP response behind it. Kind, body and exception stay null, so
     * callers must not assume getKind() returns a value.
     */
    public static NetworkOperationError createGeneric(final LogEvent systemCode) {
        return new NetworkOperationError() {
            @Override
            public int getHttpStatusCode() {
                return -1;
            }

            @Override
            public String getMessage() {
                // The message is read from systemCode on every call rather than stored, and a
                // fixed fallback text is used when no code was given.
                return systemCode != null ? systemCode.getMessage() : "Network Operation Error";
            }
        };
    }

    /**
     * @return The response body, so that additional data can be obtained from the HTTP response (if any).
     */
    public Body getBody() {
        return body;
    }

    /**
     * @return The corresponding exception (if any)
     */
    public Throwable getException() {
        return ex;
    }

    /**
     * @return HTTP status code returned by this error (if applicable). If no HTTP status code is available
     * then this will return -1.
     */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * @return The kind of this error. Use this to determine what kind of problem occurred.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * @return An error message (if available).
     */
    public String getMessage() {
        return message;
    }

    /**
     * Represents the raw body of an HTTP response
     */
    public static class Body {

        /**
         * The response mime type
         */
        String mimeType;

        /**
         * The response raw body
         */
        String rawBody;

        /**
         * @return the mimeType of the response
         */
        public String getMimeType() {
            return mimeType;
        }

        /**
         * @return the raw response body content
         */
        public String getRawBody() {
            return rawBody;
        }

        public void setMimeType(final String mimeType) {
            this.mimeType = mimeType;
        }

        public void setRawBody(final String rawBody) {
            this.rawBody = rawBody;
        }
    }
}
