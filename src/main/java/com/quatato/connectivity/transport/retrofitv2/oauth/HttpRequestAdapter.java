/*
 * Wraps an OkHttp Request so the Signpost OAuth library can read its method, URL, headers, content
 * type and body, and write headers or a new URL back while signing. OkHttp requests are immutable,
 * so each setter builds a new request and replaces the field. The signed result is only available
 * through unwrap after signing.
 */
package com.quatato.connectivity.transport.retrofitv2.oauth;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.http.HttpRequest;

import okhttp3.Request;

import okio.Buffer;

/**
 * Adapts OkHttp {@link Request} to {@link oauth.signpost.http.HttpRequest} interface to allow
 * use of OkHttp with Signpost Consumer.
 */

public class HttpRequestAdapter implements HttpRequest {

  private static final String DEFAULT_CONTENT_TYPE = "application/json";
  private Request request;

  private String contentType;

  public HttpRequestAdapter(final Request request) {
    this.request = request;
  }

  /**
   * Keeps one value per header name: for a repeated name OkHttp's Headers.get returns the last
   * value, so earlier values are dropped.
   */
  public Map<String, String> getAllHeaders() {
    Map<String, String> headerMap = new HashMap<>();
    for (String headerName : request.headers().names()) {
      headerMap.put(headerName, request.headers().get(headerName));
    }
    return headerMap;
  }

  @Override
  public String getContentType() {
    // Uses the content type passed to the two-argument constructor when there is no body or the
    // body has no media type. With the one-argument constructor that value is null.
    return request.body() != null && request.body().contentType() != null ? request.body().contentType().toString()
        : contentType;
  }

  @Override
  public String getHeader(final String name) {
    return request.header(name);
  }

  @Override
  public InputStream getMessagePayload() throws IOException {
    if (request.body() == null) {
      return null;
    }
    // Copies the whole body into a fresh okio buffer on every call, so each caller gets its own
    // readable stream.
    Buffer buffer = new Buffer();
    request.body().writeTo(buffer);
    return buffer.inputStream();
  }

  @Override
  public String getMethod() {
    return request.method();
  }

  @Override
  public String getRequestUrl() {
    return request.url().toString();
  }

  @Override
  public void setHeader(final String name, final String value) {
    request = request.newBuilder().header(name, value).build();
  }

  @Override
  public void setRequestUrl(final String url) {
    request = request.newBuilder().url(url).build();
  }

  @Override
  public Object unwrap() {
    return request;
  }

  public HttpRequestAdapter(final Request request, final String contentType) {
    this.request = request;
    this.contentType = contentType;
  }
}
