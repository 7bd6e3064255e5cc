package com.obvador.app.platform.model;

/**
 * The error body that the backend sends with a failed request.
 */
public class Message {

    public int statusCode;

    private String messageError;

    public String getMessageError() {
        return messageError;
    }
}
