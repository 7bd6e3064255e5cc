/*
 * Holds an OkHttp HttpUrl behind a private constructor, so instances come only from parse, and
 * toString gives back the URL text.
 */
package com.quatato.android.domain.http;

import okhttp3.HttpUrl;

public final class HttpUrlWrapper {
    private final HttpUrl url;

    private HttpUrlWrapper(HttpUrl url) {
        this.url = url;
    }

    public static HttpUrlWrapper parse(String url) {
        return new HttpUrlWrapper(HttpUrl.parse(url));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
