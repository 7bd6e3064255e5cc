/*
 * Adds the platform name and Android API level as headers to every request on the client's chain.
 */
package com.quatato.connectivity.transport.retrofitv2;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the server the platform and its version on each request.
 */
public class OneAddMetaInformationInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull final Chain chain) throws IOException {
        // header() replaces any existing value of that name, and SDK_INT gives for example "33".
        return chain.proceed(chain.request().newBuilder()
                .header("X-Quatato-Platform", "Android")
                .header("X-Quatato-Platform-Version", String.valueOf(Build.VERSION.SDK_INT))
                .build());
    }
}
